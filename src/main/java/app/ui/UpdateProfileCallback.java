/*
 * Receives the result of saving an edited profile from EditProfileFragment. On a 200 code it
 * replaces the stored user JSON with the returned profile, opens MyAccountFragment and confirms
 * with a snackbar. Any other code shows the server's own message, while an HTTP error or a network
 * failure shows the generic error.
 */
package app.ui;

import android.util.Log;

import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileCallback implements Callback<ApiResponse<UserProfile>> {
    public final EditProfileFragment owner;

    @Override
    public void onResponse(Call<ApiResponse<UserProfile>> call, Response<ApiResponse<UserProfile>> response) {
        if (response.isSuccessful()) {
            if (response.body().code.equals(200)) {
                // The profile is saved before navigating, so the stored user is already the new
                // one when MyAccountFragment opens.
                PreferenceUtils.putString("user", new Gson().toJson(response.body().item));
                owner.showFragment(new MyAccountFragment(), null);
                owner.showSnackbar("Your Profile Successfully Updated");
            } else {
                // For non-200 codes the text shown comes from the server's message field, not from
                // this class.
                owner.showSnackbar(response.body().message);
            }
        } else {
            owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }

    }

    @Override
    public void onFailure(Call<ApiResponse<UserProfile>> call, Throwable t) {
        // The failure is logged with its message before the user sees only the generic error.
        Log.e("UpdatrrofileFail", String.valueOf(t.getMessage()));
        owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }


    public UpdateProfileCallback(EditProfileFragment owner) {
        this.owner = owner;
    }
}
