package app.ui;

import android.util.Log;
import android.view.View;

import app.resources.util.PreferenceUtils;

import l.b_2;
import l.d_2;
import l.u;

/**
 * On success, switches the login screen from the mobile and password form to OTP entry.
 */
public class SendOtpCallback implements d_2<String> {
    public final LoginFragment fragment;

    public SendOtpCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2<String> call, u<String> response) {
        if (response.b()) {
            fragment.mobileLayout.setVisibility(View.GONE);
            fragment.passwordLayout.setVisibility(View.GONE);
            fragment.loginButton.setVisibility(View.GONE);
            fragment.submitOtpButton.setVisibility(View.VISIBLE);
            fragment.otpLayout.setVisibility(View.VISIBLE);
            fragment.resendOtpText.setVisibility(View.VISIBLE);
            // The response body is kept as otpToken. The resend action in LoginFragment sends it
            // back with the mobile number.
            fragment.otpToken = response.b;
        } else {
            fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
        PreferenceUtils.hideProgress();
    }

    @Override
    public void a(b_2<String> call, Throwable t) {
        PreferenceUtils.hideProgress();
        Log.e("SendOTPFail", String.valueOf(t.getMessage()));
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
