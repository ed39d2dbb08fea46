/*
 * Reports the outcome of an OTP resend request to VerifyOtpFragment. The reply body string is
 * never read. A network failure is written to the log under ResendOTPFail before its snackbar
 * appears, while an HTTP error status shows the same snackbar with no log entry.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResendOtpCallback implements Callback<String> {
    public final VerifyOtpFragment fragment;

    public ResendOtpCallback(VerifyOtpFragment fragment) {this.fragment = fragment;}

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.e("ResendOTPFail", String.valueOf(t.getMessage()));
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Success shows a toast. An HTTP error or a network failure shows a snackbar.
        if (response.isSuccessful()) {
            Toast.makeText(fragment.i(), "OTP Sent Successfully", Toast.LENGTH_SHORT).show();
        } else {
            fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
    }
}
