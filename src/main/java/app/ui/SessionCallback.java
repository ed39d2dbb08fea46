package app.ui;

import android.content.Intent;

import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import l.b_2;
import l.d_2;
import l.u;

import zenlerix.com.HomeActivity;
import zenlerix.com.MainActivity;

public class SessionCallback implements d_2<ApiResponse<UserProfile>> {

    public final SplashFragment owner;
    @Override
    public void a(b_2<ApiResponse<UserProfile>> call, u<ApiResponse<UserProfile>> response) {
        Intent intent = null;
        if (response.b()) {
            if (response.b != null) {
                if (response.b.code.equals(200)) {
                    intent = new Intent(owner.i(), HomeActivity.class);
                    PreferenceUtils.c("user", new Gson().toJson(response.b.item));
                    owner.user = new Gson().fromJson(PreferenceUtils.b("user"), UserProfile.class);
                } else {
                    owner.showSnackbar("Session Time Out! Please Login");
                    PreferenceUtils.b().edit().clear().apply();
                    intent = new Intent(owner.i(), MainActivity.class);
                }
                owner.a(intent);
                owner.i().finish();
            }
        }
        if (intent == null) {
            owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
            owner.showFragment(new SplashFragment2(), null);
        }
        PreferenceUtils.hideProgress();
    }

    @Override
    public void a(b_2<ApiResponse<UserProfile>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        owner.showFragment(new SplashFragment2(), null);
    }

    public SessionCallback(SplashFragment owner) {
        this.owner = owner;
    }
}
