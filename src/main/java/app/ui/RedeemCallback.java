/*
 * Completes a redeem request for RedeemFragment. Only a successful response carrying a non-null
 * item shows "Success" and returns to MyAccountFragment; otherwise the user stays on the form with
 * no message. The progress indicator is hidden on every path.
 */
package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.BankWithdrawal;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemCallback implements Callback<ApiResponse<BankWithdrawal>> {

  public final RedeemFragment owner;

  public RedeemCallback(RedeemFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(Call<ApiResponse<BankWithdrawal>> call,
      Response<ApiResponse<BankWithdrawal>> response) {
    if (response.isSuccessful() && response.body().item != null) {
      owner.showSnackbar("Success");
      owner.showFragment(new MyAccountFragment(), null);
    }
    PreferenceUtils.hideProgress();
  }

  @Override
  public void onFailure(Call<ApiResponse<BankWithdrawal>> call, Throwable t) {
    // On failure the error is only logged; the user sees no message beyond the hidden progress.
    Log.e("makeRedeemFail", String.valueOf(t.getMessage()));
    PreferenceUtils.hideProgress();
  }
}
