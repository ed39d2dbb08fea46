/*
 * Turns any click into an onBackPressed call on the object the held fragment's i() returns.
 */
package app.ui;

import android.view.View;

public class RegistrationBackClickListener implements View.OnClickListener {
  /**
   * Set once by the constructor; a null parent is accepted there and fails only when clicked.
   */
  public final RegistrationFragment fragment;
  public RegistrationBackClickListener(RegistrationFragment parent) {
    fragment = parent;
  }

  @Override
  public void onClick(View v) {
    fragment.i().onBackPressed();
  }
}
