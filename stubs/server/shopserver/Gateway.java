// Stand-in for the payment gateway (the billing service WebViewActivity posts the order to): it reads the order and the RSA-encrypted amount and answers unpaid, sending the web view to the cancel URL; only after a test's own payNext() does it answer paid, once: the shop's order is paid and the web view goes to the redirect URL.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Gateway implements HttpHandler {
    final ShopServer shop;
    boolean payNext;
    /** The last payment asked for: the posted fields, with the amount and currency read from enc_val. */
    public final Map<String, String> last = new HashMap<>();

    Gateway(ShopServer shop) { this.shop = shop; }

    public synchronized void payNext() { payNext = true; }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        ShopServer.Req r = new ShopServer.Req();
        ShopServer.form(r, new String(ex.getRequestBody().readAllBytes(), UTF_8));
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, shop.rsaPrivate);
            ShopServer.form(r, new String(c.doFinal(Base64.getMimeDecoder().decode(r.t("enc_val"))), UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            System.out.println("Gateway: unreadable enc_val: " + e);
        }
        last.clear();
        last.putAll(r.p);
        boolean paid = payNext && shop.pay(r.i("order_id"));
        payNext = false;
        System.out.println("Gateway: order " + r.s("order_id") + ", amount " + r.s("amount") + " " + r.s("currency") + (paid ? ": paid" : ": unpaid"));
        ex.getResponseHeaders().set("Location", r.s(paid ? "redirect_url" : "cancel_url"));
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }
}
