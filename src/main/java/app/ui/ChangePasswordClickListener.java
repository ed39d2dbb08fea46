/*
 * Runs when the change-password button is tapped. It hides the keyboard and validates the form,
 * then compares the typed old password with the password held on the fragment's user. Only on a
 * match does it send the new password with the user id, handing the reply to
 * ChangePasswordCallback.
 */
package app.ui;

import android.view.View;

import app.api.model.ApiResponse;
import app.api.model.UserProfile;

import retrofit2.Call;

public class ChangePasswordClickListener implements View.OnClickListener {
  public final ChangePasswordFragment fragment;

  public ChangePasswordClickListener(ChangePasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {

    fragment.hideKeyboard();
    // validateForm sets its own field errors, so nothing more is done here when it fails.
    if (ChangePasswordFragment.validateForm(fragment)) {
      if (!ChangePasswordFragment.getOldPasswordInput(fragment).getText().toString()
          .equals(fragment.user.password)) {

        ChangePasswordFragment.getOldPasswordLayout(fragment).setError("Please Enter Correct Old Password");
      } else {

        // The empty string clears an earlier "Correct Old Password" error once the passwords
        // match.
        ChangePasswordFragment.getOldPasswordLayout(fragment).setError("");

        Call<ApiResponse<UserProfile>> call = fragment.api.updatePassword(

            ChangePasswordFragment.getNewPasswordInput(fragment).getText().toString(),
            Integer.valueOf(fragment.user.id));

        call.enqueue(new ChangePasswordCallback(this));
      }
    }
  }
}
