/*
 * Opens the login screen. Each tap passes a new LoginFragment and null to the LandingFragment's
 * showFragment.
 */
package app.ui;

import android.view.View;

/**
 * On Click Listener for Login button
 */
public class SplashLoginClickListener implements android.view.View.OnClickListener {
    public final LandingFragment fragment;

    public SplashLoginClickListener(LandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showFragment(new LoginFragment(), null);
    }
}
