/*
 * Handles the sign-up reply for the request VerifyOtpClickListener sends. A returned profile is
 * saved under "user" and HomeActivity is started; otherwise the server message or a generic
 * message is shown. It reaches the screen through the listener's fragment field. Every path except
 * a returned profile hides the progress the listener showed.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import app.resources.util.PreferenceUtils;
import app.api.model.ApiResponse;
import app.api.model.UserProfile;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.HomeActivity;

public class SignUpCallback implements Callback<ApiResponse<UserProfile>> {

    public final VerifyOtpClickListener parent;

    public SignUpCallback(VerifyOtpClickListener veryOtpClickListener) {
        this.parent = veryOtpClickListener;
    }



    @Override
    public void onResponse(Call<ApiResponse<UserProfile>> call, Response<ApiResponse<UserProfile>> response) {
        if(response.isSuccessful()) {
            // A successful response with a null item shows body().message as the snackbar text.
            if(response.body().item!=null) {

                // Saved as JSON where BaseFragment.b(...) reads it, so later screens start with
                // this profile.
                PreferenceUtils.putString("user",new Gson().toJson(response.body().item));

                Intent intent = new Intent(parent.fragment.i(), HomeActivity.class);
                parent.fragment.a(intent);
                // Progress is not hidden on this path; finish() is called on i() right after
                // HomeActivity is started.
                parent.fragment.i().finish();
            } else {
                PreferenceUtils.hideProgress();
                parent.fragment.showSnackbar(response.body().message);
            }
        } else {
            parent.fragment.showSnackbar("Something went wrong.Please try again!");
            PreferenceUtils.hideProgress();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<UserProfile>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        Log.e("sign-up-api-failure",String.valueOf(t.getMessage()));
        parent.fragment.showSnackbar("Something went wrong.Please try again!");
    }
}
