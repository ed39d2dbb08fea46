/*
 * Opens the sign-up screen. Each tap passes a new RegistrationFragment and null to the
 * LandingFragment's showFragment.
 */
package app.ui;

import android.view.View;

/**
 * On Click listener for Sign Up Button
 */
public class SplashSignUpClickListener implements View.OnClickListener {
    public final LandingFragment fragment;

    public SplashSignUpClickListener(LandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showFragment(new RegistrationFragment(), null);
    }
}
