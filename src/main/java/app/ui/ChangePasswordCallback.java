package app.ui;

import app.api.model.ApiResponse;
import app.api.model.UserProfile;
import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;

import l.b_2;
import l.d_2;
import l.u;

public class ChangePasswordCallback implements d_2<ApiResponse<UserProfile>> {

  public final ChangePasswordClickListener parent;

  public ChangePasswordCallback(ChangePasswordClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void a(b_2<ApiResponse<UserProfile>> call, u<ApiResponse<UserProfile>> response) {
    if (response.b()) {
      if (!response.b.code.equals(200)) {
        return;
      }

      Gson jsonParser = new Gson();
      PreferenceUtils.c("user", jsonParser.toJson(response.b.item));

      parent.fragment.showFragment(new MyAccountFragment(), null);

      parent.fragment.showSnackbar("successfully changed password");
    } else {
      parent.fragment.showSnackbar("change password response unsuccessfull");
    }
  }

  @Override public void a(b_2<ApiResponse<UserProfile>> call, Throwable t) {
    parent.fragment.showSnackbar("change password response unsuccessfull");
  }
}
