package app.ui;

import android.view.View;

import app.api.model.ApiResponse;
import app.api.model.UserProfile;

import l.b_2;

public class ChangePasswordClickListener implements View.OnClickListener {
  public final ChangePasswordFragment fragment;

  public ChangePasswordClickListener(ChangePasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {

    fragment.hideKeyboard();
    if (ChangePasswordFragment.validateForm(fragment)) {
      if (!ChangePasswordFragment.getOldPasswordInput(fragment).getText().toString()
          .equals(fragment.user.password)) {

        ChangePasswordFragment.getOldPasswordLayout(fragment).setError("Please Enter Correct Old Password");
      } else {

        ChangePasswordFragment.getOldPasswordLayout(fragment).setError("");

        b_2<ApiResponse<UserProfile>> call = fragment.api.a(

            ChangePasswordFragment.getNewPasswordInput(fragment).getText().toString(),
            Integer.valueOf(fragment.user.id));

        call.a(new ChangePasswordCallback(this));
      }
    }
  }
}
