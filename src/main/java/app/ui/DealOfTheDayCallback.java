/*
 * Fills the home screen's deal-of-the-day section from the API reply. When the reply is successful
 * and carries an item, the deal view, the timer view and the list are shown, the countdown
 * restarts from the item's remaining milliseconds, and the item's products fill a horizontal list.
 * With no item, those three views are hidden. A non-success reply leaves the views as they were,
 * and a failure is only logged, with no message to the user.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ProductAdapter;
import app.api.model.ApiResponse;
import app.api.model.ProductDetail;
import app.api.model.TimedProductList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealOfTheDayCallback implements Callback<ApiResponse<TimedProductList<ProductDetail>>> {

    public final HomeFragment fragment;

    public DealOfTheDayCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<TimedProductList<ProductDetail>>> call, Response<ApiResponse<TimedProductList<ProductDetail>>> response) {

        if (response.isSuccessful()) {

            if (response.body().item != null) {
                HomeFragment.getDealOfDayView(fragment).setVisibility(View.VISIBLE);
                HomeFragment.getDotdTimerView(fragment).setVisibility(View.VISIBLE);
                HomeFragment.getDotdList(fragment).setVisibility(View.VISIBLE);

                // The remaining milliseconds are stored before startCountDown, so the timer
                // restarts from the new value.
                fragment.millisLeft = response.body().item.millisecond;
                fragment.startCountDown();
                // Every product click opens a new ProductDetailFragment with null as the second
                // argument to showFragment; the clicked view is not used.
                ProductAdapter productAdapter = new ProductAdapter(response.body().item.products,
                        fragment.i(), v -> fragment.showFragment(new ProductDetailFragment(), null));
                // A fresh horizontal LinearLayoutManager and adapter are set on each successful
                // reply, so the list shows only the latest products.
                HomeFragment.getDotdList(fragment).setLayoutManager(new LinearLayoutManager(fragment.i(), LinearLayoutManager.HORIZONTAL, false));
                HomeFragment.getDotdList(fragment).setAdapter(productAdapter);
            } else {

                HomeFragment.getDealOfDayView(fragment).setVisibility(View.GONE);
                HomeFragment.getDotdTimerView(fragment).setVisibility(View.GONE);
                HomeFragment.getDotdList(fragment).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<TimedProductList<ProductDetail>>> call, Throwable t) {
        Log.e("getDealOfTheDayFail", String.valueOf(t.getMessage()));
    }

}
