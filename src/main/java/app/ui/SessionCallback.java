/*
 * Finishes the automatic login that SplashFragment starts. On a 200 code it saves the returned
 * profile under the user key, loads it into owner.user and launches HomeActivity; on any other
 * code it clears all preferences and launches MainActivity, and either way it calls finish on
 * owner.i(). An unsuccessful status, a missing body or a network failure shows the generic error
 * and opens LandingFragment instead.
 */
package app.ui;

import android.content.Intent;

import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.HomeActivity;
import zenlerix.com.MainActivity;

public class SessionCallback implements Callback<ApiResponse<UserProfile>> {

    public final SplashFragment owner;
    @Override
    public void onResponse(Call<ApiResponse<UserProfile>> call, Response<ApiResponse<UserProfile>> response) {
        // intent is set only when a body is present, so it staying null is what picks the fallback
        // below.
        Intent intent = null;
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().code.equals(200)) {
                    intent = new Intent(owner.i(), HomeActivity.class);
                    // The profile is written to preferences and read back into owner.user, so
                    // owner.user matches exactly what was saved.
                    PreferenceUtils.putString("user", new Gson().toJson(response.body().item));
                    owner.user = new Gson().fromJson(PreferenceUtils.getString("user"), UserProfile.class);
                } else {
                    owner.showSnackbar("Session Time Out! Please Login");
                    // Clears every stored preference, not only the user entry, so the saved login
                    // is gone too.
                    PreferenceUtils.getPreferences().edit().clear().apply();
                    intent = new Intent(owner.i(), MainActivity.class);
                }
                owner.a(intent);
                owner.i().finish();
            }
        }
        if (intent == null) {
            owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
            owner.showFragment(new LandingFragment(), null);
        }
        // Progress is hidden on every response path, both after a redirect and after the fallback.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<ApiResponse<UserProfile>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        owner.showFragment(new LandingFragment(), null);
    }

    public SessionCallback(SplashFragment owner) {
        this.owner = owner;
    }
}
