package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CouponAdapter;
import app.api.model.CodeEntry;
import app.api.model.PagedResult;

import l.b_2;
import l.d_2;
import l.u;

public class CouponListCallback implements d_2<PagedResult<CodeEntry>> {
  public final CouponCodeListFragment owner;
  public final RecyclerView couponList;

  public CouponListCallback(CouponCodeListFragment owner, RecyclerView couponList) {
    this.owner = owner;
    this.couponList = couponList;
  }

  @Override
  public void a(b_2<PagedResult<CodeEntry>> call,
      u<PagedResult<CodeEntry>> response) {
    if (response.b()) {
      if (!response.b.values.isEmpty()) {

        final CouponAdapter adapter = new CouponAdapter(response.b.values, owner.i(),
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
  public void a(b_2<PagedResult<CodeEntry>> call, Throwable t) {

  }
}
