package run;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;

/** Starts the replacement backend once and points the app's ApiClient setting at it. */
public final class Backend {
    public static ShopServer server;

    public static synchronized ShopServer get() {
        if (server == null) server = ShopServer.start(0);
        // Each Robolectric sandbox has its own server; the setting names the one the running test uses
        System.setProperty("shop.api.url", server.url());
        return server;
    }

    /** Runs a step while the backend fails an API path with that status (0: no answer, as when the network fails). */
    public static void failing(String path, int status, Runnable step) {
        get().broken.put(path, status);
        try {
            step.run();
        } finally {
            get().broken.remove(path);
        }
    }

    /** Signs up a fresh account on the backend (password "123"), for a test's own data. */
    public static void newUser(String name, String mobile) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(get().url() + "customer/SignUp").openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("Name=" + URLEncoder.encode(name, "UTF-8") + "&Mobile=" + mobile + "&Password=123&ReferenceCode=")
                        .getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) throw new IllegalStateException("SignUp answered " + c.getResponseCode());
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
