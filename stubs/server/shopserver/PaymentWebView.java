// Stand-in for the web view's network under Robolectric (a shadow of android.webkit.WebView, named in robolectric.properties): a post goes to the payment gateway stand-in on the local backend, never out, and the web view follows its answer, telling its client as a web view does; the page it is sent on to is not fetched.
package shopserver;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class PaymentWebView extends ShadowWebView {
    @RealObject WebView view;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            client.onPageStarted(view, url, null);
            String next = post(url, postData);
            loadUrl(next);
            client.onLoadResource(view, next);
            client.onPageFinished(view, next);
        });
    }

    // The gateway's path under /gateway/ on the backend the app talks to; answers where the web view goes next
    static String post(String url, byte[] body) {
        try {
            URL local = new URL(new URL(System.getProperty("shop.api.url")), "/gateway" + new URL(url).getPath());
            HttpURLConnection c = (HttpURLConnection) local.openConnection();
            c.setInstanceFollowRedirects(false);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            return c.getHeaderField("Location");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
