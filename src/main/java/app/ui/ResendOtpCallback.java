package app.ui;

import android.util.Log;
import android.widget.Toast;

import l.b_2;
import l.d_2;
import l.u;

public class ResendOtpCallback implements d_2<String> {
    public final VerifyOtpFragment fragment;

    public ResendOtpCallback(VerifyOtpFragment fragment) {this.fragment = fragment;}

    @Override
    public void a(b_2<String> call, Throwable t) {
        Log.e("ResendOTPFail", String.valueOf(t.getMessage()));
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }

    @Override
    public void a(b_2<String> call, u<String> response) {
        // Success shows a toast. An HTTP error or a network failure shows a snackbar.
        if (response.b()) {
            Toast.makeText(fragment.i(), "OTP Sent Successfully", Toast.LENGTH_SHORT).show();
        } else {
            fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
    }
}
