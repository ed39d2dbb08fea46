/*
 * Handles the check of whether the typed mobile number belongs to a user. A reply code of 200
 * stores the returned profile in the fragment and chains requestOtp. Any other code shows a
 * register prompt. An unsuccessful response or a failed call shows the generic error.
 */
package app.ui;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpRequestCallback implements Callback<ApiResponse<UserProfile>> {
    public final LoginFragment loginFragment;

    public OtpRequestCallback(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<UserProfile>> call, Response<ApiResponse<UserProfile>> response) {
        if (response.isSuccessful()) {
            if (response.body().code == 200) {
                // userData is set before requestOtp, so the profile is in place when the OTP step
                // continues.
                loginFragment.userData = response.body().item;
                loginFragment.requestOtp();
            } else {
                // A successful HTTP reply with a non-200 code is treated as an unknown number.
                loginFragment.showSnackbar("Mobile Number Not Found.Please Register...!");
            }
        } else
            loginFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        // Progress is hidden on every response. A failed call shows the same error.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<ApiResponse<UserProfile>> call, Throwable t) {
        loginFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
