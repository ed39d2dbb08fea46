package app.ui;

import android.util.Log;

import app.api.model.CodeEntry;
import app.api.model.ApiResponse;

import l.b_2;
import l.d_2;
import l.u;

public class CouponCallback implements d_2<ApiResponse<CodeEntry>> {

  public final DeliveryFragment cartFragment;

  public CouponCallback(DeliveryFragment cartFragment) {
    this.cartFragment = cartFragment;
  }

  @Override
  public void a(b_2<ApiResponse<CodeEntry>> call, u<ApiResponse<CodeEntry>> response) {
    if(response.b()) {
      if (response.b != null) {
        if (response.b.code.equals(200)) {
          try {
            cartFragment.showCouponError("Coupon Code Applied Successfully");
            DeliveryFragment.couponId = response.b.item.id;
            cartFragment.reloadCart();
            DeliveryFragment.walletCheckBox.setChecked(false);
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          DeliveryFragment.couponDiscount=0.0f;
          DeliveryFragment.couponValueText.setText("Rs.0");
          DeliveryFragment.couponId = null;
          DeliveryFragment.walletCheckBox.setChecked(false);
          cartFragment.showCouponError(response.b.message);
        }
      }
    }
  }

  @Override
  public void a(b_2<ApiResponse<CodeEntry>> call, Throwable t) {
    cartFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    Log.e("CouponFailure", String.valueOf(t.getMessage()));
  }
}
