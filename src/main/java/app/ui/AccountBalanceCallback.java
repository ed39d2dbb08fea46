/*
 * Handles the balance request for MyAccountFragment: on a successful HTTP status it stores the
 * reported balance in the fragment's amount field and shows it in addressText. Any error status or
 * transport failure only shows a generic snackbar.
 */
package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.UserProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountBalanceCallback implements Callback<ApiResponse<UserProfile>> {

  public final MyAccountFragment owner;

  public AccountBalanceCallback(MyAccountFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(Call<ApiResponse<UserProfile>> call, Response<ApiResponse<UserProfile>> response) {
    if (response.isSuccessful()) {
      // MinRedeemCallback reads amount, so the minimum-redeem check only sees a fetched balance
      // after this response has been handled.
      owner.amount = response.body().item.currentBalance;
      owner.addressText.setText(new StringBuilder().append("Current Balance : Rs. ")
          .append(response.body().item.currentBalance)
          .toString());
    } else {
      owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
  }

  @Override  public void onFailure(Call<ApiResponse<UserProfile>> call, Throwable t) {
    Log.e("MyAccountFail", String.valueOf(t.getMessage()));
    owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
  }
}
