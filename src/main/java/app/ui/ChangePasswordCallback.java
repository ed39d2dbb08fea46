/*
 * Completes the change-password request started by ChangePasswordClickListener. A body code of 200
 * causes the returned profile to be serialized with Gson into the "user" preference, then
 * MyAccountFragment is shown with a success snackbar. HTTP errors and transport failures show an
 * error snackbar.
 */
package app.ui;

import app.api.model.ApiResponse;
import app.api.model.UserProfile;
import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordCallback implements Callback<ApiResponse<UserProfile>> {

  public final ChangePasswordClickListener parent;

  public ChangePasswordCallback(ChangePasswordClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onResponse(Call<ApiResponse<UserProfile>> call, Response<ApiResponse<UserProfile>> response) {
    if (response.isSuccessful()) {
      // A successful HTTP status with any other body code returns silently: nothing is stored, no
      // navigation happens and no message is shown.
      if (!response.body().code.equals(200)) {
        return;
      }

      Gson jsonParser = new Gson();
      PreferenceUtils.putString("user", jsonParser.toJson(response.body().item));

      // The profile is stored before navigating, so the next screen can read the saved "user"
      // entry.
      parent.fragment.showFragment(new MyAccountFragment(), null);

      parent.fragment.showSnackbar("successfully changed password");
    } else {
      parent.fragment.showSnackbar("change password response unsuccessfull");
    }
  }

  @Override public void onFailure(Call<ApiResponse<UserProfile>> call, Throwable t) {
    parent.fragment.showSnackbar("change password response unsuccessfull");
  }
}
