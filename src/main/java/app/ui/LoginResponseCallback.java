/*
 * Handles the password login reply. A successful body with code 200 is saved as JSON under the
 * "user" preference and read back into the fragment's userData. HomeActivity is then started and
 * the host is finished. Any successful response next hides progress, and shows the body's message
 * when the code is AppConstants.ERROR_CODE, 500, 401 or 400. An unsuccessful response only hides
 * progress, and a network failure shows a fixed error.
 */
package app.ui;

import android.content.Intent;

import app.resources.util.PreferenceUtils;
import app.ui2.AppConstants;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import java.util.Objects;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.HomeActivity;

public class LoginResponseCallback implements Callback<ApiResponse<UserProfile>> {
    public final LoginFragment fragment;

    public LoginResponseCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<UserProfile>> call, Response<ApiResponse<UserProfile>> response) {
        try {
            if (response.isSuccessful()) {
                // code is compared with equals, so it is a boxed value. After the navigation the
                // checks below still run, and 200 matches none of the literal error codes.
                if (response.body() != null && response.body().code.equals(200)) {
                    Intent i = new Intent(fragment.i(), HomeActivity.class);
                    // Store the user as JSON and read it back from the preferences
                    PreferenceUtils.putString("user", new Gson().toJson(response.body().item));
                    // userData is parsed back from the stored preference rather than taken from
                    // the body, so it holds exactly what was saved.
                    fragment.userData = new Gson().fromJson(PreferenceUtils.getString("user"), UserProfile.class);
                    fragment.startActivity(i);
                    Objects.requireNonNull(fragment.i()).finish();
                }
                PreferenceUtils.hideProgress();
                if (response.body() != null && response.body().code.equals(AppConstants.ERROR_CODE)) {
                    fragment.showSnackbar(response.body().message);
                } else if (response.body() != null && response.body().code.equals(500)) {
                    fragment.showSnackbar(response.body().message);
                } else if (response.body() != null && response.body().code.equals(401)) {
                    fragment.showSnackbar(response.body().message);
                } else if (response.body() != null && response.body().code.equals(400)) {
                    fragment.showSnackbar(response.body().message);
                }
            } else PreferenceUtils.hideProgress();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<UserProfile>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
