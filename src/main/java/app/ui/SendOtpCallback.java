/*
 * Handles the reply to an OTP send. On success it hides the mobile, password and login controls
 * and shows the OTP field, submit button and resend text. It also keeps the response body as the
 * fragment's otpToken. Otherwise it shows the generic error. Progress is hidden on success, on an
 * unsuccessful response and on failure.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendOtpCallback implements Callback<String> {
    public final LoginFragment fragment;

    public SendOtpCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // Hiding the entry controls and showing the OTP controls in one pass moves the screen
            // into its OTP state.
            fragment.mobileLayout.setVisibility(View.GONE);
            fragment.passwordLayout.setVisibility(View.GONE);
            fragment.loginButton.setVisibility(View.GONE);
            fragment.submitOtpButton.setVisibility(View.VISIBLE);
            fragment.otpLayout.setVisibility(View.VISIBLE);
            fragment.resendOtpText.setVisibility(View.VISIBLE);
            // The token is kept for the resend handler, which passes it back to verifyMobile.
            fragment.otpToken = response.body();
        } else {
            fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        PreferenceUtils.hideProgress();
        Log.e("SendOTPFail", String.valueOf(t.getMessage()));
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
