/*
 * OTP entry step of sign-up. The bundle in field g supplies the name, email, code (under the key
 * "Password"), mobile, expected OTP and referral. The static getters expose these to
 * VerifyOtpClickListener, which compares the OTP and sends the sign-up request. The resend control
 * calls verifyMobile again and hands the reply to ResendOtpCallback.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import zenlerix.com.R;

public class VerifyOtpFragment extends BaseFragment {

    /**
     * Despite its name, the listener reads this field's text as the typed OTP.
     */
    public EditText mobileInput;
    /**
     * Expected OTP from the bundle, compared with the quoted input text.
     */
    public String otp;
    public String name;
    public String email;
    public String mobile;
    /**
     * Read from the bundle key "Password" and sent as the fourth sign-up argument.
     */
    public String code;
    public AppCompatTextView resendButton;
    public String referral;
    public ImageView backButton;
    public Button verifyButton;


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_verify_otp, container, false);

        backButton = view.findViewById(R.id.imageViewback);
        backButton.setOnClickListener(v -> i().onBackPressed());

        mobileInput = view.findViewById(R.id.editTextMobile);
        verifyButton = view.findViewById(R.id.buttonVerifyNumber);
        resendButton = view.findViewById(R.id.ResendOTP);


        Bundle bundle = this.g;
        // With no bundle, every field stays null and a snackbar is shown, but the buttons are
        // still wired.
        if(bundle!=null) {
            name = bundle.getString("Name");
            email = bundle.getString("Email");
            code = bundle.getString("Password");
            mobile = bundle.getString("Mobile");
            otp = bundle.getString("OTP");
            referral = bundle.getString("ref");
        } else {
            showSnackbar("Something went wrong");
            Log.e("Sign-up-bundle-null",String.valueOf(bundle));
        }

        resendButton.setOnClickListener(v -> {

            try {
                // Sends the current mobile and otp fields; ResendOtpCallback receives this
                // fragment to report the result.
                api.verifyMobile(mobile,otp).enqueue(new ResendOtpCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        verifyButton.setOnClickListener(new VerifyOtpClickListener(this));

        return view;
    }

    /**
     * The static accessors let the listener read these fields by passing the fragment in.
     */
    public static EditText getMobileInput(VerifyOtpFragment fragment) {
        return fragment.mobileInput;
    }

    public static String getOtp(VerifyOtpFragment fragment) {
        return fragment.otp;
    }

    public static String getName(VerifyOtpFragment fragment) {
        return fragment.name;
    }

    public static String getEmail(VerifyOtpFragment fragment) {
        return fragment.email;
    }

    public static String getMobile(VerifyOtpFragment fragment) {
        return fragment.mobile;
    }

    public static String getCode(VerifyOtpFragment fragment) {
        return fragment.code;
    }

    public static String getReferral(VerifyOtpFragment fragment) {
        return fragment.referral;
    }
}
