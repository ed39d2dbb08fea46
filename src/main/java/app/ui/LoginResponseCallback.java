package app.ui;

import android.content.Intent;

import app.resources.util.PreferenceUtils;
import app.ui2.AppConstants;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import java.util.Objects;

import com.google.gson.Gson;

import l.b_2;
import l.d_2;
import l.u;

import zenlerix.com.HomeActivity;

/**
 * Handles the result of a password login.
 */
public class LoginResponseCallback implements d_2<ApiResponse<UserProfile>> {
    public final LoginFragment fragment;

    public LoginResponseCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2<ApiResponse<UserProfile>> call, u<ApiResponse<UserProfile>> response) {
        try {
            if (response.b()) {
                // Only a code of 200 saves the user and opens HomeActivity. The null check keeps a
                // missing body from reaching the code comparisons.
                if (response.b != null && response.b.code.equals(200)) {
                    Intent i = new Intent(fragment.i(), HomeActivity.class);
                    // Store the user as JSON and read it back from the preferences
                    PreferenceUtils.c("user", new Gson().toJson(response.b.item));
                    // userData is read back from the stored JSON rather than taken from the
                    // response, so it matches what was saved.
                    fragment.userData = new Gson().fromJson(PreferenceUtils.b("user"), UserProfile.class);
                    fragment.startActivity(i);
                    // requireNonNull throws if i() is null after startActivity. The catch below
                    // only prints it.
                    Objects.requireNonNull(fragment.i()).finish();
                }
                // Progress is hidden on the success path as well, before the error checks.
                PreferenceUtils.hideProgress();
                // Each listed error code shows the server's message. Any other non-200 code shows
                // nothing.
                if (response.b != null && response.b.code.equals(AppConstants.ERROR_CODE)) {
                    fragment.showSnackbar(response.b.message);
                } else if (response.b != null && response.b.code.equals(500)) {
                    fragment.showSnackbar(response.b.message);
                } else if (response.b != null && response.b.code.equals(401)) {
                    fragment.showSnackbar(response.b.message);
                } else if (response.b != null && response.b.code.equals(400)) {
                    fragment.showSnackbar(response.b.message);
                }
            } else PreferenceUtils.hideProgress();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void a(b_2<ApiResponse<UserProfile>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
