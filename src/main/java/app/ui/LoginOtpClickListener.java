/*
 * Compares the OTP typed on LoginFragment with the token the fragment holds. On a match it starts
 * HomeActivity, stores the fragment's user data under "user" and calls finish() on i().
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;

import zenlerix.com.HomeActivity;

public class LoginOtpClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public LoginOtpClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onClick(View v) {

        try {
            fragment.hideKeyboard();

            if(!fragment.otpInput.getText().toString().isEmpty()) {
                PreferenceUtils.showProgress(fragment.i());

                // The input is wrapped in double quotes before the comparison, so typing 1234
                // becomes "\"1234\"". It matches only when otpToken itself holds those quotes.
                String newString = "\"" + fragment.otpInput.getText().toString() + "\"";

                if (newString.equals(fragment.otpToken)) {
                    Intent intent = new Intent(fragment.i(), HomeActivity.class);
                    fragment.a(intent);
                    // Stored where BaseFragment.b(...) reads it back, so later screens start with
                    // this user.
                    PreferenceUtils.putString("user",new Gson().toJson(fragment.userData));
                    fragment.i().finish();
                } else {
                    // Progress was shown before the check, so the mismatch path hides it. On a
                    // match it is left showing while HomeActivity starts.
                    PreferenceUtils.hideProgress();
                    fragment.showSnackbar("Please Enter Valid OTP");
                }

            } else {
                fragment.showSnackbar("Please Enter OTP");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
