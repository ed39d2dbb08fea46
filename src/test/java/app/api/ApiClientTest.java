package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.api.model.Banner;
import app.api.model.PagedResult;
import l.b_2;
import l.d_2;
import l.u;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiClientTest {
    @Test
    public void requestCarriesVersionAndAnswerBindsJsonNamesOnMainThread() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String> version = new AtomicReference<>();
        server.createContext("/", ex -> {
            version.set(ex.getRequestHeaders().getFirst("version"));
            byte[] body = "{\"TotalRecords\":1,\"Values\":[{\"Text\":\"Sale\",\"CategorySlug\":\"shoes\"}]}"
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            ApiClient.retrofitBuilder.baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
            AtomicReference<u<PagedResult<Banner>>> got = new AtomicReference<>();
            AtomicReference<Thread> thread = new AtomicReference<>();
            ApiClient.createService(ShopApi.class).getBanners().enqueue(new d_2<PagedResult<Banner>>() {
                public void a(b_2<PagedResult<Banner>> call, u<PagedResult<Banner>> response) {
                    thread.set(Thread.currentThread());
                    got.set(response);
                }

                public void a(b_2<PagedResult<Banner>> call, Throwable t) {
                    throw new AssertionError(t);
                }
            });
            for (int i = 0; i < 100 && got.get() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(got.get().b());
            assertEquals("Sale", got.get().b.values.get(0).text);
            assertEquals("shoes", got.get().a().values.get(0).categorySlug);
            assertEquals("1.36", version.get());
            assertEquals(Looper.getMainLooper().getThread(), thread.get());
        } finally {
            server.stop(0);
        }
    }
}
