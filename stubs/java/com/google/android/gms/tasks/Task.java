// Stand-in for Play services' Task: a finished task that hands itself to its listener on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * Returns null when the task failed, where Play services throws a RuntimeExecutionException
     * instead.
     */
    public T getResult() {
        return result;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
