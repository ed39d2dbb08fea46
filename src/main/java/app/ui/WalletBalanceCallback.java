/*
 * Sets up the delivery screen's wallet checkbox from the balance response and stores the balance
 * in DeliveryFragment.walletAmount for WalletToggleListener. A missing profile or a network
 * failure hides the checkbox, while an HTTP error status changes nothing.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletBalanceCallback implements Callback<ApiResponse<UserProfile>> {

  public final DeliveryFragment cartFragment;

  public WalletBalanceCallback(DeliveryFragment cartFragment) {
    this.cartFragment = cartFragment;
  }

  @Override
  public void onResponse(Call<ApiResponse<UserProfile>> call, Response<ApiResponse<UserProfile>> response) {
    if(response.isSuccessful()) {
      if(response.body().item!=null) {
        // A zero or negative balance disables the box and shows a zero label, but the raw value is
        // still stored below; a balance of 150.5 instead shows "Use Wallet Balance : 150.5 Rs."
        // and leaves the enabled state untouched.
        if(response.body().item.currentBalance<= 0.0f) {
          DeliveryFragment.walletCheckBox.setText("Use Wallet Balance : 0 Rs.");
          DeliveryFragment.walletCheckBox.setEnabled(false);
        }else{
          DeliveryFragment.walletCheckBox.setText("Use Wallet Balance : " + response.body().item.currentBalance + " Rs.");
        }
        DeliveryFragment.walletAmount = response.body().item.currentBalance;
      }else{
        DeliveryFragment.walletCheckBox.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<UserProfile>> call, Throwable t) {
    cartFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    DeliveryFragment.walletCheckBox.setVisibility(View.GONE);
    Log.e("GetCurrentBalanceFail", String.valueOf(t.getMessage()));
  }
}
