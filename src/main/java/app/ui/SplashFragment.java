/*
 * Shows the splash layout and, 3000 ms after F runs, decides where to go. With no stored user it
 * opens LandingFragment; otherwise it restores the saved profile and logs in again with its mobile
 * and password, leaving SessionCallback to route the reply. The runnable and handler are created
 * in a(Bundle), posted by F and removed by H, so a(Bundle) must run before F.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;

import app.api.model.UserProfile;

import zenlerix.com.MainActivity;
import zenlerix.com.R;

public class SplashFragment extends BaseFragment {

    public Handler handler;
    public Runnable splashRunnable;

    public SplashFragment() {
        // Required empty public constructor
    }

    @Override
    public void F() {
        super.F();
        // H removes the pending post, so the check cannot fire after H has run even if the 3000 ms
        // had not yet passed.
        handler.postDelayed(splashRunnable, 3000);
    }

    @Override
    public void H() {
        super.H();
        handler.removeCallbacks(splashRunnable);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        handler = new Handler();
        splashRunnable =() -> {
            try{
                // A missing or empty user string both count as no login, and lead straight to the
                // landing screen.
                if (PreferenceUtils.getString("user") == null || PreferenceUtils.getString("user").isEmpty()) {

                    showFragment(new LandingFragment(), null);
                } else {
                    PreferenceUtils.showProgress(i());
                    user = new Gson().fromJson(PreferenceUtils.getString("user"), UserProfile.class);
                    // A saved profile missing either mobile or password cannot log in again, so
                    // the progress shown above is hidden and the landing screen opens.
                    if (user.mobile != null && user.password != null) {
                        try {
                            // MainActivity.cachedRegId is sent along with the credentials;
                            // SessionCallback hides the progress when the reply or a failure
                            // arrives.
                            api.logIn(user.mobile, user.password, MainActivity.cachedRegId).enqueue(new SessionCallback(SplashFragment.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        PreferenceUtils.hideProgress();
                        showFragment(new LandingFragment(), null);
                    }

                }
            }catch (Exception ex){
                // Any exception, e.g. stored text that Gson cannot parse, is only printed and no
                // navigation happens.
                ex.printStackTrace();
            }

        };
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view= inflater.inflate(R.layout.fragment_splash, container, false);






        return view;
    }
}
