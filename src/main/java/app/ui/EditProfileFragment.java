/*
 * Edit-profile screen. a inflates fragment_edit_profile, fills the name, email and mobile fields
 * from user, and wires the toolbar back arrow, the submit button (through ConfirmClickListener)
 * and the change-password link. validateInputs checks the name and then the mobile number, and
 * puts the first failing message on nameLayout or mobileLayout. updateProfile and
 * updateMobileNumber each enqueue one api call, and the reply goes to UpdateProfileCallback or
 * CheckUserCallback, which is handed this fragment. The view fields are bound only in a, so the
 * other methods expect a to have run first.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.util.PreferenceUtils;

import zenlerix.com.R;

public class EditProfileFragment extends BaseFragment {
    public Toolbar toolbar;
    public AppCompatTextView submitButton;
    public AppCompatTextView changePasswordButton;
    public TextInputEditText nameField;
    public TextInputEditText emailField;
    public TextInputEditText mobileField;
    public TextInputLayout nameLayout;
    public TextInputLayout mobileLayout;

    /**
     * Method For Update Form Validation
     */
    public final boolean validateInputs() {
        try {
            // A name counts as missing only when it is empty. A lone space passes because nothing
            // is trimmed. A passing name clears any earlier name error.
            if (nameField.getText().toString().isEmpty()) {
                nameLayout.setError("Please Enter Name");
                return false;
            } else
                nameLayout.setError("");
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in the name check, such as a null field, is reported as a failed
            // check.
            return false;
        }

        // The mobile checks run only after the name has passed, so one call reports at most one
        // failure.
        try {
            if (mobileField.getText().toString().isEmpty()) {
                mobileLayout.setError("Please Enter Mobile Number");
                return false;
            } else
                mobileLayout.setError("");
            // Exactly 10 characters are required. 98765 fails here with the same message as an
            // invalid number, while 9876543210 goes on to isValidMobile.
            if (mobileField.getText().toString().length() != 10) {
                mobileLayout.setError("Please Enter Valid Mobile Number");
                return false;
            } else
                mobileLayout.setError("");


            // Only a 10-character value that isValidMobile accepts reaches return true.
            if (!isValidMobile(mobileField.getText().toString())) {
                mobileLayout.setError("Please Enter Valid Mobile Number");
                return false;
            } else
                mobileLayout.setError("");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Method For Update Profile API
     */
    public final void updateProfile() {
        try {
            PreferenceUtils.showProgress(i());
            // Sends user id, the three field values and the password. The reply is handled by
            // UpdateProfileCallback.
            api.updateProfile(
                    user.id,
                    nameField.getText().toString(),
                    emailField.getText().toString(),
                    mobileField.getText().toString(),
                    user.password)
                    .enqueue(new UpdateProfileCallback(this));

            PreferenceUtils.hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Function for Update Mobile Number
     */
    public final void updateMobileNumber() {
        try {
            PreferenceUtils.showProgress(i());
            // Calls checkExistingUser with only the mobile text and empty strings in the first and
            // third places. CheckUserCallback gets this fragment for the reply.
            api.checkExistingUser("", mobileField.getText().toString(), "").enqueue(new CheckUserCallback(this));
            PreferenceUtils.hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);

        submitButton = view.findViewById(R.id.Submit);
        changePasswordButton = view.findViewById(R.id.tvChnagePassword);
        nameField = view.findViewById(R.id.EditTextName);
        emailField = view.findViewById(R.id.EditTextEmail);
        mobileField = view.findViewById(R.id.EditTextNumber);

        // A null name or email is shown as an empty field. An exception while filling the fields
        // is logged, and the rest of a still runs.
        try {
            if (user.name != null)
                nameField.setText(user.name);
            else
                nameField.setText("");
            mobileField.setText(user.mobile);
            emailField.setText(user.email != null ? user.email : "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        nameLayout = view.findViewById(R.id.textInputName);
        mobileLayout = view.findViewById(R.id.textInputPhone);

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Edit Profile");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener((View v) -> {
            i().onBackPressed();
        });
        //Button Click Listener
        submitButton.setOnClickListener(new ConfirmClickListener(this));
        // Each tap builds a new ChangePasswordFragment and passes it to showFragment with null.
        changePasswordButton.setOnClickListener(v -> showFragment(new ChangePasswordFragment(), null));

        return view;
    }
}
