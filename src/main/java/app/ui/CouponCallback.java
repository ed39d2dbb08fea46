/*
 * Applies the coupon check result to the delivery screen. A body code of 200 shows a success
 * message, stores the coupon id and reloads the cart, while any other code clears the discount,
 * label and id and shows the server's message. The wallet box is unchecked in both cases.
 */
package app.ui;

import android.util.Log;

import app.api.model.CodeEntry;
import app.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponCallback implements Callback<ApiResponse<CodeEntry>> {

  public final DeliveryFragment cartFragment;

  public CouponCallback(DeliveryFragment cartFragment) {
    this.cartFragment = cartFragment;
  }

  @Override
  public void onResponse(Call<ApiResponse<CodeEntry>> call, Response<ApiResponse<CodeEntry>> response) {
    // An HTTP error status or a null body is ignored, which leaves the previous coupon state in
    // place and shows nothing.
    if(response.isSuccessful()) {
      if (response.body() != null) {
        if (response.body().code.equals(200)) {
          try {
            cartFragment.showCouponError("Coupon Code Applied Successfully");
            DeliveryFragment.couponId = response.body().item.id;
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
          cartFragment.showCouponError(response.body().message);
        }
      }
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<CodeEntry>> call, Throwable t) {
    cartFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    Log.e("CouponFailure", String.valueOf(t.getMessage()));
  }
}
