package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.ConfigValue;

import l.b_2;
import l.d_2;
import l.u;

public class MinRedeemCallback implements d_2<ApiResponse<ConfigValue>> {
  public final MyAccountFragment owner;

  public MinRedeemCallback(MyAccountFragment owner) {
    this.owner = owner;
  }

  @Override
  public void a(b_2<ApiResponse<ConfigValue>> call, u<ApiResponse<ConfigValue>> response) {
    if (response.b()) {
      owner.referralCode = response.b.item.value;
      if (owner.amount < Integer.valueOf(owner.referralCode).intValue()) {
        owner.showSnackbar("You can not redeem balance as minimum amount should be " + owner.referralCode);
      } else {
        owner.showFragment(new RedeemFragment2(), null);
      }
    }
  }

  @Override  public void a(b_2<ApiResponse<ConfigValue>> call, Throwable t) {
    Log.e("getMinRedeemAmountFail", String.valueOf(t.getMessage()));
  }
}
