/*
 * Checks the registration password while it is typed, setting or clearing an error on the
 * RegistrationFragment's password layout.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import zenlerix.com.R;

public class PasswordWatcher implements TextWatcher {

    public final RegistrationFragment fragment;
    public PasswordWatcher(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The password must be 8 to 12 characters long
        if (RegistrationFragment.getPasswordField(fragment).getText().toString().length() < 8 ||
                RegistrationFragment.getPasswordField(fragment).getText().toString().length() > 12) {
            // Reads the field itself rather than s. For example, 7 or 13 characters show the
            // passwordWarning text, while 8 through 12 clear it.
            RegistrationFragment.getPasswordLayout(fragment).setError(fragment.t().getString(R.string.passwordWarning));
        } else {
            // An empty error string makes TextInputLayout hide the error.
            RegistrationFragment.getPasswordLayout(fragment).setError("");
        }


    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
