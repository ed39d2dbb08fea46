package app.ui;

import android.os.Bundle;
import android.util.Log;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import l.b_2;
import l.d_2;
import l.u;

public class ExistingUserCallback implements d_2<ApiResponse<UserProfile>> {
  public final SubmitClickListener parentListener;

  public ExistingUserCallback(SubmitClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override
  public void a(b_2<ApiResponse<UserProfile>> call, u<ApiResponse<UserProfile>> response) {
    if(response.b()) {
    if (response.b.code != 200) {
      VerifyOtpFragment verifyFragment = new VerifyOtpFragment();
      Bundle bundle = new Bundle();
      bundle.putString("Name", RegistrationFragment.getNameField(parentListener.fragment).getText().toString());
      bundle.putString("Email", RegistrationFragment.getEmailField(parentListener.fragment).getText().toString());
      bundle.putString("Mobile", RegistrationFragment.getMobileField(parentListener.fragment).getText().toString());
      bundle.putString("Password", RegistrationFragment.getPasswordField(parentListener.fragment).getText().toString());
      bundle.putString("ref", RegistrationFragment.getReferralField(parentListener.fragment).getText().toString());
      try {
        parentListener.fragment.api.verifyMobile(RegistrationFragment.getMobileField(parentListener.fragment).getText().toString(), null).enqueue(new OtpResponseCallback(this, bundle, verifyFragment));
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      parentListener.fragment.showSnackbar(response.b.message);
    }
  }else{
    parentListener.fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
  }
  }

  @Override
  public void a(b_2<ApiResponse<UserProfile>> call, Throwable t) {
    Log.d("CheckExistingUserFail", String.valueOf(t.getMessage()));
    parentListener.fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
  }
}
