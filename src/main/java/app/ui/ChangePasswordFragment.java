/*
 * Builds the change-password screen. The view is inflated and its three password fields and their
 * layouts are kept in public fields; the button listener and a text watcher are then attached. The
 * static validateForm and getters are used by ChangePasswordClickListener and
 * PasswordLengthWatcher, which hold a reference to this fragment. Validation checks the fields in
 * a fixed order and stops at the first problem, marking the related TextInputLayout.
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

public class ChangePasswordFragment extends BaseFragment {

  public Toolbar toolbar;
  public TextInputEditText oldPasswordInput;
  public TextInputEditText newPasswordInput;
  public TextInputEditText retypePasswordInput;
  public TextInputLayout oldPasswordLayout;
  public TextInputLayout newPasswordLayout;
  public TextInputLayout retypePasswordLayout;
  public AppCompatTextView changeButton;

  /**
   * All view lookups finish before the listeners are attached, because both listeners read these
   * fields through the static getters.
   */
  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    final View view = inflater.inflate(zenlerix.com.R.layout.fragment_change_password, container, false);
    oldPasswordInput = view.findViewById(zenlerix.com.R.id.editTextOldPassword);
    newPasswordInput = view.findViewById(zenlerix.com.R.id.editTextNewPassword);
    retypePasswordInput = view.findViewById(zenlerix.com.R.id.editTextRetypePassword);
    changeButton = view.findViewById(zenlerix.com.R.id.editTextChangePasssword);
    oldPasswordLayout = view.findViewById(zenlerix.com.R.id.textInputOldPassword);
    newPasswordLayout = view.findViewById(zenlerix.com.R.id.textInputNewPassword);
    retypePasswordLayout = view.findViewById(zenlerix.com.R.id.textInputRetypePassword);

    toolbar=view.findViewById(zenlerix.com.R.id.toolbar);
    toolbar.setTitle("Chnage Password");
    toolbar.setNavigationIcon(zenlerix.com.R.drawable.backarrow);
    toolbar.setNavigationOnClickListener(
        v->i().onBackPressed());

    // The listener reads the inputs at click time, so it validates the values present when the
    // button is tapped.
    changeButton.setOnClickListener(new ChangePasswordClickListener(this));

    // Only the new-password field gets a live length check; the old and retype fields are checked
    // only in validateForm.
    newPasswordInput.addTextChangedListener(new PasswordLengthWatcher(this));
    return view;
  }

  /**
   * Returns false at the first failing check, so each call adds at most one new error message, and
   * every passed check clears its error with an empty string. It returns true only when all fields
   * are filled, the new password is 8 to 12 characters, it differs from the old one and it equals
   * the retyped one.
   */
  public static boolean validateForm(ChangePasswordFragment fragment) {
    if (fragment.oldPasswordInput.getText().toString().isEmpty()) {
      fragment.oldPasswordLayout.setError("Please Enter Old Password");
      return false;
    }

    fragment.oldPasswordLayout.setError("");

    if (fragment.newPasswordInput.getText().toString().isEmpty()) {
      fragment.newPasswordLayout.setError("Please Enter New Password");
      return false;
    }

    fragment.newPasswordLayout.setError("");

    // Both bounds are inclusive: 8 and 12 characters pass, while 7 ("abcdefg") or 13 characters
    // show passwordWarning. PasswordLengthWatcher uses the same bounds, so change both together.
    if (fragment.newPasswordInput
        .getText()
        .toString()
        .length() < 8
        || fragment.newPasswordInput
        .getText()
        .toString()
        .length()
        > 12) {
      fragment.newPasswordLayout.setError(fragment.t().getString(zenlerix.com.R.string.passwordWarning));
      return false;
    } else {
      fragment.newPasswordLayout.setError("");
    }

    if (fragment.retypePasswordInput.getText().toString().isEmpty()) {
      fragment.retypePasswordLayout.setError("Please Confirm Password");
      return false;
    }

    fragment.retypePasswordLayout.setError("");

    if (fragment.oldPasswordInput
        .getText()
        .toString()
        .equals(fragment.newPasswordInput.getText().toString())) {
      fragment.showSnackbar("Old Password and New Password can not be same");
      // A one-space error puts both layouts into error state while the explanatory text appears
      // only once, in the snackbar.
      fragment.oldPasswordLayout.setError(" ");
      fragment.newPasswordLayout.setError(" ");
      return false;
    } else {
      fragment.oldPasswordLayout.setError("");
      fragment.newPasswordLayout.setError("");
    }

    if (!fragment.newPasswordInput
        .getText()
        .toString()
        .equals(fragment.retypePasswordInput.getText().toString())) {
      fragment.showSnackbar("new password and Confirm new password does not match");
    } else {
      fragment.retypePasswordLayout.setError("");
      fragment.newPasswordLayout.setError("");
      return true;
    }
    // Reached only when the new and retyped passwords differ; both layouts get a one-space error
    // after the snackbar.
    fragment.retypePasswordLayout.setError(" ");
    fragment.newPasswordLayout.setError(" ");
    return false;
  }

  /**
   * These accessors return fields assigned during view creation, so they return null before that
   * has run.
   */
  public static TextInputEditText getOldPasswordInput(ChangePasswordFragment fragment) {
    return fragment.oldPasswordInput;
  }

  public static TextInputLayout getOldPasswordLayout(ChangePasswordFragment fragment) {
    return fragment.oldPasswordLayout;
  }

  public static TextInputEditText getNewPasswordInput(ChangePasswordFragment fragment) {
    return fragment.newPasswordInput;
  }

  public static TextInputLayout getNewPasswordLayout(ChangePasswordFragment fragment) {
    return fragment.newPasswordLayout;
  }
}
