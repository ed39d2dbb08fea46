package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.BankWithdrawal;
import app.resources.util.PreferenceUtils;

import l.b_2;
import l.d_2;
import l.u;

public class RedeemCallback implements d_2<ApiResponse<BankWithdrawal>> {

  public final RedeemFragment owner;

  public RedeemCallback(RedeemFragment owner) {
    this.owner = owner;
  }

  @Override
  public void a(b_2<ApiResponse<BankWithdrawal>> call,
      u<ApiResponse<BankWithdrawal>> response) {
    if (response.b() && response.b.item != null) {
      owner.showSnackbar("Success");
      owner.showFragment(new MyAccountFragment(), null);
    }
    PreferenceUtils.hideProgress();
  }

  @Override
  public void a(b_2<ApiResponse<BankWithdrawal>> call, Throwable t) {
    Log.e("makeRedeemFail", String.valueOf(t.getMessage()));
    PreferenceUtils.hideProgress();
  }
}
