/*
 * Forwards a click on LoginFragment's back control to onBackPressed on the fragment's i().
 */
package app.ui;

import android.view.View;

import java.util.Objects;

public class LoginBackClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public LoginBackClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        // requireNonNull turns a null i() into a NullPointerException, and nothing here catches
        // it.
        Objects.requireNonNull(fragment.i()).onBackPressed();
    }
}
