/*
 * Ties the enabled state of RedeemFragment's submitButton to a compound button's checked state, so
 * submitting is possible only while it is checked.
 */
package app.ui;

import android.widget.Button;
import android.widget.CompoundButton;

public class ButtonToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final RedeemFragment owner;

  public ButtonToggleListener(RedeemFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      owner.submitButton.setEnabled(true);
    } else {
      owner.submitButton.setEnabled(false);
    }
  }
}
