/*
 * Drives the login screen, which SendOtpCallback switches from the mobile and password fields to
 * the OTP fields. Clicks go to listener classes that receive this fragment. The public methods
 * start the requests, and each request's callback reads and writes the fragment's fields. For OTP
 * login, verifyMobileNumber leads to OtpRequestCallback, which stores userData and calls
 * requestOtp; SendOtpCallback then stores otpToken. loginWithPassword is handled by
 * LoginResponseCallback.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.util.PreferenceUtils;

import app.api.model.UserProfile;

import zenlerix.com.MainActivity;
import zenlerix.com.R;

public class LoginFragment extends BaseFragment {
    public TextInputEditText mobileInput;
    public TextInputEditText passwordInput;
    public TextInputEditText otpInput;
    public AppCompatTextView resendOtpText;

    public Button loginButton;
    public Button submitOtpButton;
    public TextInputLayout passwordLayout;
    public TextInputLayout mobileLayout;
    public TextInputLayout otpLayout;
    public AppCompatImageView backImage;
    public ConstraintLayout loginLayout;

    /**
     * Set by OtpRequestCallback from the number check, and by LoginResponseCallback after a
     * password login.
     */
    public UserProfile userData;
    public String mobileNumber;
    /**
     * Body of a successful OTP send, stored by SendOtpCallback and sent back by the resend
     * handler.
     */
    public String otpToken;

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);

        backImage = (AppCompatImageView) rootView.findViewById(R.id.imageViewback);
        TextView registerText = (TextView) rootView.findViewById(R.id.textView);
        mobileInput = (TextInputEditText) rootView.findViewById(R.id.editTextMobile);
        passwordInput = (TextInputEditText) rootView.findViewById(R.id.editTextPassword);
        loginButton = (Button) rootView.findViewById(R.id.buttonLogin);
        passwordLayout = (TextInputLayout) rootView.findViewById(R.id.textinputEditTextPass);
        mobileLayout = (TextInputLayout) rootView.findViewById(R.id.textinputEditTextLogin);
        submitOtpButton = (Button) rootView.findViewById(R.id.buttonSubmitOTP);
        otpInput = (TextInputEditText) rootView.findViewById(R.id.editTextOTP);
        otpLayout = (TextInputLayout) rootView.findViewById(R.id.textinputEditTextOTP);
        resendOtpText = rootView.findViewById(R.id.ResendOTP);

        loginLayout = (ConstraintLayout) rootView.findViewById(R.id.constraint_layout);

        backImage.setOnClickListener(new LoginBackClickListener(this));

        loginButton.setOnClickListener(new SendOtpClickListener(this));
        submitOtpButton.setOnClickListener(new LoginOtpClickListener(this));

        // Resend passes the stored mobileNumber and otpToken to verifyMobile, unlike requestOtp,
        // which sends null as the token. Its reply goes to LoginOtpCallback, not SendOtpCallback.
        resendOtpText.setOnClickListener((view) -> {
            try {
                PreferenceUtils.showProgress(i());
                api.verifyMobile(mobileNumber, otpToken).enqueue(new LoginOtpCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        return rootView;
    }

    /**
     * Sends the typed mobile and password with MainActivity.cachedRegId; LoginResponseCallback
     * hides the progress shown here.
     */
    public final void loginWithPassword() {
        try {
            PreferenceUtils.showProgress(i());
            api.logIn(mobileInput.getText().toString(),
                    passwordInput.getText().toString(), MainActivity.cachedRegId).enqueue(new LoginResponseCallback(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks the typed number, with empty strings for the other two arguments; only a reply code
     * of 200 makes OtpRequestCallback go on to requestOtp.
     */
    public final void verifyMobileNumber() {
        try {
            PreferenceUtils.showProgress(i());
            api.checkExistingUser("", mobileInput.getText().toString(), "").enqueue(new OtpRequestCallback(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks for an OTP with no token; SendOtpCallback then swaps the visible fields and keeps the
     * returned token.
     */
    public final void requestOtp() {
        try {
            PreferenceUtils.showProgress(i());
            api.verifyMobile(mobileInput.getText().toString(), null).enqueue(new SendOtpCallback(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Static accessor that lets other classes read the mobile field through a fragment reference.
     */
    public static TextInputEditText getMobileInput(LoginFragment fragment) {
        return fragment.mobileInput;
    }
}
