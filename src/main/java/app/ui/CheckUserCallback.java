/*
 * Receives the result of a check, made from EditProfileFragment, on whether an entered mobile
 * number already belongs to a profile, and lets the profile update go ahead only when it does not.
 * A network failure hides the progress indicator, logs the message and shows the generic error
 * snackbar.
 */
package app.ui;

import android.util.Log;

import app.resources.util.PreferenceUtils;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckUserCallback implements Callback<ApiResponse<UserProfile>> {
    public final EditProfileFragment owner;
    @Override
    public void onResponse(Call<ApiResponse<UserProfile>> call, Response<ApiResponse<UserProfile>> response) {
        if (response.isSuccessful()) {
            // Code 200 means a profile with that number exists, so the update is blocked; 404
            // means none was found and updateProfile runs; any other code shows the generic error.
            if (response.body().code.intValue() == 200) {
                owner.showSnackbar("Entered Mobile Number Alredy Exists !");
            } else if(response.body().code.intValue() == 404) {
                owner.updateProfile();
            }else{
                owner.showSnackbar("Something Went Wrong. Please Contact Administrator");

            }
        }

    }

    @Override
    public void onFailure(Call<ApiResponse<UserProfile>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        Log.e("UP_CheckUserFail", String.valueOf(t.getMessage()));
        owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }

    public CheckUserCallback(EditProfileFragment owner) {
        this.owner = owner;
    }
}
