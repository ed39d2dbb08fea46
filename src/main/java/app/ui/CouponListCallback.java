/*
 * Fills a RecyclerView with the coupon codes from a paged response. A non-empty list gets a
 * CouponAdapter with a LinearLayoutManager (vertical by default), and tapping any entry opens a
 * DeliveryFragment built with the owner's apiService. An empty list shows a snackbar instead.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CouponAdapter;
import app.api.model.CodeEntry;
import app.api.model.PagedResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponListCallback implements Callback<PagedResult<CodeEntry>> {
  public final CouponCodeListFragment owner;
  public final RecyclerView couponList;

  public CouponListCallback(CouponCodeListFragment owner, RecyclerView couponList) {
    this.owner = owner;
    this.couponList = couponList;
  }

  @Override
  public void onResponse(Call<PagedResult<CodeEntry>> call,
      Response<PagedResult<CodeEntry>> response) {
    // An unsuccessful HTTP status leaves the list untouched and shows nothing.
    if (response.isSuccessful()) {
      if (!response.body().values.isEmpty()) {

        // Each response installs a new adapter, so the list shows only the values from the latest
        // response.
        final CouponAdapter adapter = new CouponAdapter(response.body().values, owner.i(),
            v -> {

              owner.showFragment(new DeliveryFragment(
                  owner.apiService), null);
            });
        couponList.setLayoutManager(new LinearLayoutManager(owner.i()));
        couponList.setAdapter(adapter);
      } else {
        owner.showSnackbar("No Coupon Code Found");
      }
    }
  }

  @Override
  public void onFailure(Call<PagedResult<CodeEntry>> call, Throwable t) {

  }
}
