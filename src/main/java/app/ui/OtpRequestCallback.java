package app.ui;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import app.resources.util.PreferenceUtils;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Handles the result of the mobile-number check. Only a code of 200 goes on to request an OTP, and
 * the returned profile is kept on the fragment first.
 */
public class OtpRequestCallback implements d_2<ApiResponse<UserProfile>> {
    public final LoginFragment loginFragment;

    public OtpRequestCallback(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void a(b_2<ApiResponse<UserProfile>> call, u<ApiResponse<UserProfile>> response) {
        if (response.b()) {
            if (response.b.code == 200) {
                loginFragment.userData = response.b.item;
                loginFragment.requestOtp();
            } else {
                loginFragment.showSnackbar("Mobile Number Not Found.Please Register...!");
            }
        } else
            loginFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        // Progress is hidden on every response. A failed call shows the same error.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void a(b_2<ApiResponse<UserProfile>> call, Throwable t) {
        loginFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
