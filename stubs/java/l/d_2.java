// Stand-in for Retrofit's Callback under its shrunken name: a retrofit2.Callback that hands the answer to a(...).
package l;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface d_2<T> extends Callback<T> {
    void a(b_2<T> call, u<T> response);

    void a(b_2<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        a(new b_2<>(call), new u<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        a(new b_2<>(call), t);
    }
}
