package app.ui;

import android.util.Log;
import android.view.View;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import l.b_2;
import l.d_2;
import l.u;

public class WalletBalanceCallback implements d_2<ApiResponse<UserProfile>> {

  public final DeliveryFragment cartFragment;

  public WalletBalanceCallback(DeliveryFragment cartFragment) {
    this.cartFragment = cartFragment;
  }

  @Override
  public void a(b_2<ApiResponse<UserProfile>> call, u<ApiResponse<UserProfile>> response) {
    if(response.b()) {
      if(response.b.item!=null) {
        if(response.b.item.currentBalance<= 0.0f) {
          DeliveryFragment.walletCheckBox.setText("Use Wallet Balance : 0 Rs.");
          DeliveryFragment.walletCheckBox.setEnabled(false);
        }else{
          DeliveryFragment.walletCheckBox.setText("Use Wallet Balance : " + response.b.item.currentBalance + " Rs.");
        }
        DeliveryFragment.walletAmount = response.b.item.currentBalance;
      }else{
        DeliveryFragment.walletCheckBox.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void a(b_2<ApiResponse<UserProfile>> call, Throwable t) {
    cartFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    DeliveryFragment.walletCheckBox.setVisibility(View.GONE);
    Log.e("GetCurrentBalanceFail", String.valueOf(t.getMessage()));
  }
}
