// Stand-in for Play services' Task (shrunken name): a finished task that hands itself to its listener on the main looper.
package d.k.a.a.g;

import android.os.Handler;
import android.os.Looper;

public class g_2<T> {
    private final T result;
    private final Exception exception;

    public g_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** addOnCompleteListener */
    public g_2<T> a(c_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    /** getException */
    public Exception a() {
        return exception;
    }

    /** getResult */
    public T b() {
        return result;
    }

    /** isSuccessful */
    public boolean d() {
        return exception == null;
    }
}
