/*
 * Handles the confirm tap on the profile edit screen. It hides the keyboard and validates the
 * inputs. If the mobile number is unchanged it saves the profile directly; otherwise it goes
 * through the mobile number update.
 */
package app.ui;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {

    public final EditProfileFragment dialogFragment;

    public ConfirmClickListener(EditProfileFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            dialogFragment.hideKeyboard();
            dialogFragment.validateInputs();
            if (dialogFragment.validateInputs()) {
                if (dialogFragment.user.mobile.equals(dialogFragment.mobileField.getText().toString())) {
                    dialogFragment.updateProfile();
                } else {
                    dialogFragment.updateMobileNumber();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
