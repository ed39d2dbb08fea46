/*
 * Decides whether the redeem flow may start. The fetched configuration value is stored on
 * MyAccountFragment as referralCode, parsed as an integer and compared with the balance in amount.
 * Below the minimum, a snackbar names the minimum; otherwise RedeemOptionFragment is shown.
 */
package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.ConfigValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MinRedeemCallback implements Callback<ApiResponse<ConfigValue>> {
  public final MyAccountFragment owner;

  public MinRedeemCallback(MyAccountFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(Call<ApiResponse<ConfigValue>> call, Response<ApiResponse<ConfigValue>> response) {
    if (response.isSuccessful()) {
      owner.referralCode = response.body().item.value;
      // Equal values pass: with amount 500 and value "500" the redeem screen opens, while 499
      // shows the snackbar. Integer.valueOf throws NumberFormatException if the value is not a
      // decimal integer.
      if (owner.amount < Integer.valueOf(owner.referralCode).intValue()) {
        owner.showSnackbar("You can not redeem balance as minimum amount should be " + owner.referralCode);
      } else {
        owner.showFragment(new RedeemOptionFragment(), null);
      }
    }
  }

  @Override  public void onFailure(Call<ApiResponse<ConfigValue>> call, Throwable t) {
    // On failure the error is only logged, and the user sees no message.
    Log.e("getMinRedeemAmountFail", String.valueOf(t.getMessage()));
  }
}
