/*
 * Finishes the OTP request started by ExistingUserCallback. On success, the response body is
 * stored under "OTP" in the bundle that already carries the form values, the bundle is passed to
 * the waiting VerifyOtpFragment through f, and the registration fragment shows that screen. Any
 * HTTP error or network failure shows a snackbar instead.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpResponseCallback implements Callback<String> {
  public final Bundle bundle;
  public final VerifyOtpFragment verifyFragment;
  public final ExistingUserCallback parent;

  public OtpResponseCallback(ExistingUserCallback parent, Bundle bundle, VerifyOtpFragment verifyFragment) {
    this.parent = parent;
    this.bundle = bundle;
    this.verifyFragment = verifyFragment;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful()) {
      bundle.putString("OTP", response.body());
      verifyFragment.f(bundle);
      parent.parentListener.fragment.showFragment(verifyFragment, null);
    } else {
      parent.parentListener.fragment.showSnackbar("Something went wrong");
    }
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    Log.e("VerifyMobilefail", String.valueOf(t.getMessage()));
    parent.parentListener.fragment.showSnackbar("Something went wrong");
  }
}
