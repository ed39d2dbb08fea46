package app.ui;

import android.view.View;

import c.w.E;

public class SendOtpClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public SendOtpClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.hideKeyboard();

            E.a(LoginFragment.getLoginLayout(fragment),null);


            if (LoginFragment.getMobileInput(fragment).getText().toString().isEmpty()) {
                LoginFragment.getMobileLayout(fragment).setError("Please Enter Mobile Number");
            } else if (!(LoginFragment.getMobileInput(fragment).getText().toString().length() == 10)) {
                LoginFragment.getMobileLayout(fragment).setError("Please Enter Valid Mobile Number");
            } else if (LoginFragment.getPasswordInput(fragment).getText().toString().isEmpty()) {
                LoginFragment.setMobileNumber(fragment, LoginFragment.getMobileInput(fragment).getText().toString());
                LoginFragment.triggerVerifyMobile(fragment);
            } else {

                LoginFragment.triggerLogin(fragment);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
