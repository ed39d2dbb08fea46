package app.ui;

import android.content.Intent;
import android.util.Log;

import app.resources.util.PreferenceUtils;
import app.api.model.ApiResponse;
import app.api.model.UserProfile;

import com.google.gson.Gson;

import l.b_2;
import l.d_2;
import l.u;

import zenlerix.com.HomeActivity;

public class SignUpCallback implements d_2<ApiResponse<UserProfile>> {

    public final VerifyOtpClickListener parent;

    public SignUpCallback(VerifyOtpClickListener veryOtpClickListener) {
        this.parent = veryOtpClickListener;
    }



    @Override
    public void a(b_2<ApiResponse<UserProfile>> call, u<ApiResponse<UserProfile>> response) {
        if(response.b()) {
            if(response.b.item!=null) {

                PreferenceUtils.c("user",new Gson().toJson(response.b.item));

                Intent intent = new Intent(parent.fragment.i(), HomeActivity.class);
                parent.fragment.a(intent);
                parent.fragment.i().finish();
            } else {
                PreferenceUtils.hideProgress();
                parent.fragment.showSnackbar(response.b.message);
            }
        } else {
            parent.fragment.showSnackbar("Something went wrong.Please try again!");
            PreferenceUtils.hideProgress();
        }
    }

    @Override
    public void a(b_2<ApiResponse<UserProfile>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        Log.e("sign-up-api-failure",String.valueOf(t.getMessage()));
        parent.fragment.showSnackbar("Something went wrong.Please try again!");
    }
}
