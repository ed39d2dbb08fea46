/*
 * Watches page loads in the payment WebView. When a page under /ccavResponseHandler.jsp finishes,
 * it injects script that sends the page HTML to the interface registered as HTMLOUT, which ends in
 * PaymentJsInterface.processHTML. It records every finished page's URL in the activity's
 * returnUrl. Resource URLs containing mobilecancel or mobilesuccess go to the activity's
 * handleRedirect.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import zenlerix.com.WebViewActivity;

/**
 * Payment Webview Client For Web Redirects
 *
 */
public class PaymentWebViewClient extends WebViewClient {

    public final WebView webView;
    public final WebViewActivity.PaymentTask owner;

    public PaymentWebViewClient(WebViewActivity.PaymentTask owner, WebView webView) {
        this.owner = owner;
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The stored webView, not the view argument, is passed to super and later receives the
        // script. The two match only when this client is set on that same WebView.
        super.onPageFinished(webView, url);
        if (url.indexOf("/ccavResponseHandler.jsp") != -1) {
            // The document's inner HTML is wrapped in head tags before being passed to
            // processHTML.
            webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        }
        owner.activity.returnUrl = view.getUrl();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            super.onLoadResource(view, url);
            Log.e("URL", url);
            if (url.contains("mobilecancel")) {
                owner.activity.handleRedirect(url);
            }
            // These are two separate checks, so a URL containing both markers calls handleRedirect
            // twice.
            if (url.contains("mobilesuccess")) {
                owner.activity.handleRedirect(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
