/*
 * Continues registration after the existing-user check. Any body code other than 200 copies the
 * form into a Bundle and calls verifyMobile with the mobile number, handing the bundle and a new
 * VerifyOtpFragment to OtpResponseCallback. Code 200 shows the server's message and stops. HTTP
 * errors and network failures show a generic snackbar.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExistingUserCallback implements Callback<ApiResponse<UserProfile>> {
  public final SubmitClickListener parentListener;

  public ExistingUserCallback(SubmitClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override
  public void onResponse(Call<ApiResponse<UserProfile>> call, Response<ApiResponse<UserProfile>> response) {
    if(response.isSuccessful()) {
    if (response.body().code != 200) {
      VerifyOtpFragment verifyFragment = new VerifyOtpFragment();
      // The form is read when this response arrives, not when Submit was pressed, so edits made
      // while waiting end up in the bundle; OtpResponseCallback later adds the OTP to this same
      // bundle.
      Bundle bundle = new Bundle();
      bundle.putString("Name", RegistrationFragment.getNameField(parentListener.fragment).getText().toString());
      bundle.putString("Email", RegistrationFragment.getEmailField(parentListener.fragment).getText().toString());
      bundle.putString("Mobile", RegistrationFragment.getMobileField(parentListener.fragment).getText().toString());
      bundle.putString("Password", RegistrationFragment.getPasswordField(parentListener.fragment).getText().toString());
      bundle.putString("ref", RegistrationFragment.getReferralField(parentListener.fragment).getText().toString());
      try {
        // Any exception while building or enqueuing the call is only printed, so the user sees no
        // message in that case.
        parentListener.fragment.api.verifyMobile(RegistrationFragment.getMobileField(parentListener.fragment).getText().toString(), null).enqueue(new OtpResponseCallback(this, bundle, verifyFragment));
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      parentListener.fragment.showSnackbar(response.body().message);
    }
  }else{
    parentListener.fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
  }
  }

  @Override
  public void onFailure(Call<ApiResponse<UserProfile>> call, Throwable t) {
    Log.d("CheckExistingUserFail", String.valueOf(t.getMessage()));
    parentListener.fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
  }
}
