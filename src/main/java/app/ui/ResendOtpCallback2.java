package app.ui;

import android.util.Log;
import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import l.b_2;
import l.d_2;
import l.u;

public class ResendOtpCallback2 implements d_2<String> {

    public final LoginFragment owner;

    public ResendOtpCallback2(LoginFragment loginFragment) {
        this.owner = loginFragment;
    }

    @Override
    public void a(b_2<String> call, u<String> response) {
        if (response.b()) {
            Toast.makeText(owner.i(), "OTP Sent Successfully", Toast.LENGTH_SHORT).show();
        } else {
            owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }

        PreferenceUtils.hideProgress();
    }

    @Override
    public void a(b_2<String> call, Throwable t) {
        Log.e("ResendOTPFail", String.valueOf(t.getMessage()));
        owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
