package run;

import shopserver.ShopServer;

/** Starts the replacement backend once and points the app's ApiClient setting at it. */
public final class Backend {
    public static ShopServer server;

    public static synchronized ShopServer get() {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("shop.api.url", server.url());
        }
        return server;
    }
}
