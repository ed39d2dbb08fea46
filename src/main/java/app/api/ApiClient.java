/*
 * Builds, once in a static initializer, the single OkHttpClient and Retrofit builder that every
 * API service shares, and turns service interfaces such as ShopApi into working implementations.
 * Each call gets a version header and long timeouts. Endpoint paths resolve against the base URL,
 * and responses are converted by scalars first, then Gson.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
public static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
public static Interceptor interceptor;
public static OkHttpClient client;
public static Retrofit.Builder retrofitBuilder;
static {
    // Requests carry passwords in URLs and bodies, so they are not logged
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    interceptor = loggingInterceptor;

    OkHttpClient.Builder b = new OkHttpClient.Builder();

    // As a network interceptor it runs after application interceptors such as VersionInterceptor,
    // so it sees the version header they add.
    b.addNetworkInterceptor(interceptor);

    // Connect, read and write each allow 100 seconds, so a stalled call can hang that long per
    // phase before failing.
    b.connectTimeout(100, TimeUnit.SECONDS);
    b.readTimeout(100, TimeUnit.SECONDS);
    b.writeTimeout(100, TimeUnit.SECONDS);
    b.addInterceptor(new VersionInterceptor());
    client = b.build();

    retrofitBuilder = new Retrofit.Builder();
    // The setting "shop.api.url" points the app at another server; the shipped one is the default
    retrofitBuilder.baseUrl(System.getProperty("shop.api.url", "https://api.shop.example/api/"));
    // Callbacks run on the main thread, as the screens they update expect
    retrofitBuilder.callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r));

    // Scalars first so plain String responses are not parsed as JSON
    retrofitBuilder
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory( GsonConverterFactory.create(new Gson() ) );
}

    public static <S> S createService(Class<S> serviceClass) {
       // The static block never attaches the client, so it is set here, and a fresh Retrofit is
       // built from the shared builder on every call.
       retrofitBuilder.client( client );
       return retrofitBuilder.build().create( serviceClass );
    }
}
