/*
 * Handles the registration submit button: a valid form sends the email, mobile and referral text
 * to checkExistingUser, and ExistingUserCallback handles the reply.
 */
package app.ui;

import android.view.View;

public class SubmitClickListener implements View.OnClickListener {

  public final RegistrationFragment fragment;

  public SubmitClickListener(RegistrationFragment parent) {
    this.fragment = parent;
  }

  @Override
  public void onClick(View v) {
    // validateForm returns null for a valid form and a message otherwise; on failure it is called
    // a second time to get the snackbar text.
    if (RegistrationFragment.validateForm(fragment) == null) {
      try {
        fragment.api.checkExistingUser(RegistrationFragment.getEmailField(fragment).getText().toString(), RegistrationFragment.getMobileField(fragment).getText().toString(), RegistrationFragment.getReferralField(fragment).getText().toString()).enqueue(new ExistingUserCallback(SubmitClickListener.this));
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      fragment.showSnackbar(RegistrationFragment.validateForm(fragment));
    }
  }
}
