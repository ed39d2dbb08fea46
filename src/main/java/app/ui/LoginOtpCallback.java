/*
 * Reports the result of an OTP request for LoginFragment: a toast on success, a snackbar on an
 * HTTP error or a network failure, and the shared progress dialog closed in every case.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginOtpCallback implements Callback<String> {

    public final LoginFragment owner;

    public LoginOtpCallback(LoginFragment loginFragment) {
        this.owner = loginFragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            Toast.makeText(owner.i(), "OTP Sent Successfully", Toast.LENGTH_SHORT).show();
        } else {
            owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }

        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // String.valueOf turns a null message into the text "null" before logging.
        Log.e("ResendOTPFail", String.valueOf(t.getMessage()));
        owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
