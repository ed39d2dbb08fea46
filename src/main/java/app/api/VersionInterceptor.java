/*
 * Rebuilds each request with a "version" header added and passes it down the OkHttp chain.
 * ApiClient installs it as an application interceptor.
 */
package app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class VersionInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Every request carries the app's API version as a header
        Request.Builder requestBuilder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so any existing "version" header is kept
        // alongside this one.
        requestBuilder.addHeader("version", "1.36");

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
