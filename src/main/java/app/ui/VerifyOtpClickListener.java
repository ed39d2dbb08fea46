/*
 * Compares the OTP typed on VerifyOtpFragment with the one the fragment received. On a match it
 * sends the sign-up request with the fragment's name, email, mobile, code, referral and
 * MainActivity.cachedRegId, and SignUpCallback handles the reply.
 */
package app.ui;

import android.view.View;

import app.resources.util.PreferenceUtils;

import zenlerix.com.MainActivity;

public class VerifyOtpClickListener implements View.OnClickListener {

    public final VerifyOtpFragment fragment;


    public VerifyOtpClickListener(VerifyOtpFragment verifyOtpFragment) {
        this.fragment = verifyOtpFragment;
    }

    @Override
    public void onClick(View v) {

        try {
            fragment.hideKeyboard();

            if(VerifyOtpFragment.getMobileInput(fragment).getText().toString().isEmpty()) {
                fragment.showSnackbar("Please Enter OTP");
            } else {
                PreferenceUtils.showProgress(fragment.i());

                // The typed text is wrapped in double quotes, so input 4821 is compared as
                // "\"4821\"". It matches only if the stored OTP includes the quotes.
                if(("\"" + VerifyOtpFragment.getMobileInput(fragment).getText().toString() + "\"").equals(VerifyOtpFragment.getOtp(fragment))) {

                    // Progress shown above stays up until SignUpCallback handles the reply.
                    fragment.api.signUp(VerifyOtpFragment.getName(fragment),VerifyOtpFragment.getEmail(fragment),VerifyOtpFragment.getMobile(fragment),VerifyOtpFragment.getCode(fragment),VerifyOtpFragment.getReferral(fragment), MainActivity.cachedRegId).enqueue(new SignUpCallback(this));

                } else {
                    fragment.showSnackbar("Please Enter Valid OTP");
                    PreferenceUtils.hideProgress();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
