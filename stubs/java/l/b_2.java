// Stand-in for Retrofit's Call under its shrunken name: wraps the real retrofit2.Call that a callback receives.
package l;

import retrofit2.Call;

public class b_2<T> {
    public final Call<T> call;

    public b_2(Call<T> call) {
        this.call = call;
    }
}
