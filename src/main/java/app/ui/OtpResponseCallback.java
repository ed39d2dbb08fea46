package app.ui;

import android.os.Bundle;
import android.util.Log;

import l.b_2;
import l.d_2;
import l.u;

public class OtpResponseCallback implements d_2<String> {
  public final Bundle bundle;
  public final VerifyOtpFragment verifyFragment;
  public final ExistingUserCallback parent;

  public OtpResponseCallback(ExistingUserCallback parent, Bundle bundle, VerifyOtpFragment verifyFragment) {
    this.parent = parent;
    this.bundle = bundle;
    this.verifyFragment = verifyFragment;
  }

  @Override
  public void a(b_2<String> call, u<String> response) {
    if (response.b()) {
      bundle.putString("OTP", response.b);
      verifyFragment.f(bundle);
      parent.parentListener.fragment.showFragment(verifyFragment, null);
    } else {
      parent.parentListener.fragment.showSnackbar("Something went wrong");
    }
  }

  @Override
  public void a(b_2<String> call, Throwable t) {
    Log.e("VerifyMobilefail", String.valueOf(t.getMessage()));
    parent.parentListener.fragment.showSnackbar("Something went wrong");
  }
}
