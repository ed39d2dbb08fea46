/*
 * Gives live feedback while the new password is typed. On every text change it reads the whole
 * field through ChangePasswordFragment's getter and sets or clears passwordWarning on the
 * new-password layout. It uses the same 8–12 character bounds as validateForm.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import zenlerix.com.R;

public class PasswordLengthWatcher implements TextWatcher {
  public final ChangePasswordFragment fragment;

  public PasswordLengthWatcher(ChangePasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    // An empty field also fails (length 0 is below 8), so deleting all text shows passwordWarning
    // rather than "Please Enter New Password".
    if (ChangePasswordFragment.getNewPasswordInput(fragment)
        .getText()
        .toString()
        .length() < 8
        || ChangePasswordFragment.getNewPasswordInput(fragment)
        .getText()
        .toString()
        .length()
        > 12) {

      ChangePasswordFragment.getNewPasswordLayout(fragment).setError(fragment.t().getString(R.string.passwordWarning));
    } else {
      ChangePasswordFragment.getNewPasswordLayout(fragment).setError("");
    }
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }
}
