/*
 * Registration form screen. It inflates fragment_registration, keeps the inputs and their layouts
 * in public fields, and hands the back button, the create account button and live email and
 * password checks to listener classes that hold the fragment. The static getters and validateForm
 * let those listeners read the fields from outside.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;

import zenlerix.com.R;

public class RegistrationFragment extends BaseFragment {

    public ImageView backImage;
    public Button createAccountButton;
    public EditText emailField;
    public EditText mobileField;
    public EditText nameField;
    public EditText passwordField;
    public TextInputLayout passwordLayout;
    public TextInputLayout emailLayout;
    public EditText referralField;

    /**
     * These static accessors read fields assigned in a(...), so they return null if called before
     * the view has been created.
     */
    public static EditText getNameField(RegistrationFragment fragment) {
        return fragment.nameField;
    }
    public static EditText getEmailField(RegistrationFragment fragment) {
        return fragment.emailField;
    }
    public static EditText getMobileField(RegistrationFragment fragment) {
        return fragment.mobileField;
    }
    public static EditText getReferralField(RegistrationFragment fragment) {
        return fragment.referralField;
    }
    public static TextInputLayout getEmailLayout(RegistrationFragment fragment) {
        return fragment.emailLayout;
    }
    public static EditText getPasswordField(RegistrationFragment fragment) {
        return fragment.passwordField;
    }
    public static TextInputLayout getPasswordLayout(RegistrationFragment fragment) {
        return fragment.passwordLayout;
    }

    /**
     * Returns the first validation error of the form, or null when it is valid.
     */
    public static String validateForm(RegistrationFragment fragment) {
        // Checks run in a fixed order and the first failure wins: an empty name returns "Please
        // enter name" even if the mobile number is also missing. Email is optional; an empty one
        // passes, and only a non-empty one goes to isValidEmail. The mobile number must be exactly
        // 10 characters and pass isValidMobile. A value that passes that check but contains a dot
        // is still rejected by the last test. Password and referral are not checked here.
        if (fragment.nameField.getText().toString().isEmpty())
            return "Please enter name";
        else if (!fragment.emailField.getText().toString().isEmpty() && !fragment.isValidEmail(fragment.emailField.getText().toString()))
            return "Please enter valid email";
        else if (fragment.mobileField.getText().toString().isEmpty())
            return "Please enter Mobile Number";
        else if (fragment.mobileField.getText().toString().length() != 10 || !fragment.isValidMobile(fragment.mobileField.getText().toString()))
            return "Please enter Valid Phone Number";
        else if (fragment.mobileField.getText().toString().contains("."))
            return "Please enter Valid Phone number";
        else
            return null;
    }

    /**
     * Inflates the layout without attaching it to container, binds the fields, then attaches the
     * listeners, which read these fields through the static getters when they fire.
     */
    @Override
    public View a(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_registration,
                container, false);

        backImage = (ImageView) rootView.findViewById(R.id.imageViewbacksignUp);
        createAccountButton = (Button) rootView.findViewById(R.id.buttonCreateAccount);

        emailField = (EditText) rootView.findViewById(R.id.editTextEmail);
        nameField = (EditText) rootView.findViewById(R.id.editTextName);
        passwordField = (EditText) rootView.findViewById(R.id.editTextPassword);
        mobileField = (EditText) rootView.findViewById(R.id.editTextMobile);
        referralField = (EditText) rootView.findViewById(R.id.editTextref);

        passwordLayout = (TextInputLayout) rootView.findViewById(R.id.textinputEditTextPass);
        emailLayout = (TextInputLayout) rootView.findViewById(R.id.textinputEditTextEmail);

        TextInputLayout nameFieldLayout = (TextInputLayout) rootView.findViewById(R.id.textinputEditTextName);
        TextInputLayout mobileFieldLayout = (TextInputLayout) rootView.findViewById(R.id.textinputEditTextMobile);

        backImage.setOnClickListener(new RegistrationBackClickListener(this));
        createAccountButton.setOnClickListener(new SubmitClickListener(this));
        // A failure while adding the text watchers is only printed; the view is still returned,
        // just without those live checks.
        try {
            emailField.addTextChangedListener(new EmailTextWatcher(this));
            passwordField.addTextChangedListener(new PasswordWatcher(this));

        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return rootView;
    }
}
