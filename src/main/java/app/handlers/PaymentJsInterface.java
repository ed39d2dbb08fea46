/*
 * Receives the payment result page's HTML from JavaScript running in the WebView and maps it to a
 * status message. It stores that message in the activity's extraValue, then starts HomeActivity
 * with the same message as the transStatus extra.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import zenlerix.com.HomeActivity;
import zenlerix.com.WebViewActivity;

/**
 * Payment WebView JS Interface
 *
 */
public class PaymentJsInterface {
    public final WebViewActivity.PaymentTask owner;

    public PaymentJsInterface(WebViewActivity.PaymentTask paymentTask) {
        owner = paymentTask;
    }

    @JavascriptInterface
    public void processHTML(final String html) {
        try {
            // The checks run in this order as plain substring matches. A page containing both
            // "Failure" and "Success" therefore counts as declined, and a page matching none
            // becomes "Status Not Known!".
            if (html.contains("Failure")) {
                owner.activity.extraValue = "Transaction Declined!";
            } else if (html.contains("Success")) {
                owner.activity.extraValue = "Transaction Successful!";
            } else if (html.contains("mobilecancel")) {
                owner.activity.extraValue = "Transaction Cancelled!";
            } else {
                owner.activity.extraValue = "Status Not Known!";
            }
            Intent intent = new Intent(owner.activity.getApplicationContext(), HomeActivity.class);
            intent.putExtra("transStatus", owner.activity.extraValue);
            Log.e("Status", owner.activity.extraValue);
            owner.activity.startActivity(intent);

        } catch (Exception e) {
            // Any exception, including a null html, is logged, and then no activity is started.
            Log.e("Excption", String.valueOf(e.getMessage()));
        }
    }
}
