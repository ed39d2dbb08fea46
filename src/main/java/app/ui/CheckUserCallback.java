package app.ui;

import android.util.Log;

import app.resources.util.PreferenceUtils;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import l.b_2;
import l.d_2;
import l.u;

public class CheckUserCallback implements d_2<ApiResponse<UserProfile>> {
    public final EditProfileFragment owner;
    @Override
    public void a(b_2<ApiResponse<UserProfile>> call, u<ApiResponse<UserProfile>> response) {
        if (response.b()) {
            if (response.b.code.intValue() == 200) {
                owner.showSnackbar("Entered Mobile Number Alredy Exists !");
            } else if(response.b.code.intValue() == 404) {
                owner.updateProfile();
            }else{
                owner.showSnackbar("Something Went Wrong. Please Contact Administrator");

            }
        }

    }

    @Override
    public void a(b_2<ApiResponse<UserProfile>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        Log.e("UP_CheckUserFail", String.valueOf(t.getMessage()));
        owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }

    public CheckUserCallback(EditProfileFragment owner) {
        this.owner = owner;
    }
}
