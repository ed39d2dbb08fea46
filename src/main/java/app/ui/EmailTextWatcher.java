/*
 * Revalidates the registration email on every text change and sets or clears the error on the
 * email layout.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class EmailTextWatcher implements TextWatcher {
  public final RegistrationFragment fragment;

  public EmailTextWatcher(RegistrationFragment parent) {
    fragment = parent;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Reads the field itself rather than s; both hold the same text during onTextChanged, and
    // validity is whatever isValidEmail decides.
    if(!fragment.isValidEmail(RegistrationFragment.getEmailField(fragment).getText().toString())){
      RegistrationFragment.getEmailLayout(fragment).setError("Invalid email");
    }else {
      RegistrationFragment.getEmailLayout(fragment).setError("");
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
