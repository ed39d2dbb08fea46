package app.ui;

import android.util.Log;

import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import l.b_2;
import l.d_2;
import l.u;

public class UpdateProfileCallback implements d_2<ApiResponse<UserProfile>> {
    public final EditProfileFragment owner;

    @Override
    public void a(b_2<ApiResponse<UserProfile>> call, u<ApiResponse<UserProfile>> response) {
        if (response.b()) {
            if (response.b.code.equals(200)) {
                PreferenceUtils.c("user", new Gson().toJson(response.b.item));
                owner.showFragment(new MyAccountFragment(), null);
                owner.showSnackbar("Your Profile Successfully Updated");
            } else {
                owner.showSnackbar(response.b.message);
            }
        } else {
            owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }

    }

    @Override
    public void a(b_2<ApiResponse<UserProfile>> call, Throwable t) {
        Log.e("UpdatrrofileFail", String.valueOf(t.getMessage()));
        owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }


    public UpdateProfileCallback(EditProfileFragment owner) {
        this.owner = owner;
    }
}
