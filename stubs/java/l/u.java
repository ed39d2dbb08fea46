// Stand-in for Retrofit's Response under its shrunken name: field b and a() are the body, b() is isSuccessful().
package l;

import retrofit2.Response;

public class u<T> {
    public final Response<T> response;
    public final T b;

    public u(Response<T> response) {
        this.response = response;
        this.b = response.body();
    }

    public T a() {
        return b;
    }

    public boolean b() {
        return response.isSuccessful();
    }
}
