package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.UserProfile;

import l.b_2;
import l.d_2;
import l.u;

public class AccountBalanceCallback implements d_2<ApiResponse<UserProfile>> {

  public final MyAccountFragment owner;

  public AccountBalanceCallback(MyAccountFragment owner) {
    this.owner = owner;
  }

  @Override
  public void a(b_2<ApiResponse<UserProfile>> call, u<ApiResponse<UserProfile>> response) {
    if (response.b()) {
      owner.amount = response.b.item.currentBalance;
      owner.addressText.setText(new StringBuilder().append("Current Balance : Rs. ")
          .append(response.b.item.currentBalance)
          .toString());
    } else {
      owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
  }

  @Override  public void a(b_2<ApiResponse<UserProfile>> call, Throwable t) {
    Log.e("MyAccountFail", String.valueOf(t.getMessage()));
    owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
  }
}
