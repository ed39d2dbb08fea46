/*
 * Inflates the splash login layout and gives its sign-up and login buttons click listeners built
 * with this fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import zenlerix.com.R;

/**
 * Entry screen with login and sign-up buttons.
 */
public class LandingFragment extends BaseFragment {
    /**
     * Both buttons are looked up again on every call to a, so they refer to the latest inflated
     * view.
     */
    public Button loginButton;
    public Button signUpButton;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_splash_login, container, false);
        signUpButton = view.findViewById(R.id.buttonSignUp);
        loginButton = view.findViewById(R.id.buttonLogin);

        // Each listener keeps this fragment so it can call showFragment to open the next screen.
        signUpButton.setOnClickListener(new SplashSignUpClickListener(this));
        loginButton.setOnClickListener(new SplashLoginClickListener(this));
        // The view is returned unattached, since inflate was called with attachToRoot false.
        return view;
    }
}
