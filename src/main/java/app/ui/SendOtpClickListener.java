/*
 * Checks the login form on LoginFragment and starts either OTP verification or password login.
 * Errors are shown on mobileLayout. With a valid number and an empty password field, the number is
 * stored in the fragment before verifyMobileNumber runs; otherwise loginWithPassword runs.
 */
package app.ui;

import android.view.View;

import c.w.E;

public class SendOtpClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public SendOtpClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.hideKeyboard();

            E.a(fragment.loginLayout,null);


            if (LoginFragment.getMobileInput(fragment).getText().toString().isEmpty()) {
                fragment.mobileLayout.setError("Please Enter Mobile Number");
            } else if (!(LoginFragment.getMobileInput(fragment).getText().toString().length() == 10)) {
                fragment.mobileLayout.setError("Please Enter Valid Mobile Number");
            } else if (fragment.passwordInput.getText().toString().isEmpty()) {
                fragment.mobileNumber = LoginFragment.getMobileInput(fragment).getText().toString();
                fragment.verifyMobileNumber();
            } else {

                fragment.loginWithPassword();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
