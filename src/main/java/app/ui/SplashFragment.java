package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import d.k.a.b.u.j_2;
import d.k.c.p;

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
                if (j_2.b("user") == null || j_2.b("user").isEmpty()) {

                    showFragment(new SplashFragment2(), null);
                } else {
                    j_2.e(i());
                    user = new p().a(j_2.b("user"), UserProfile.class);
                    if (user.mobile != null && user.password != null) {
                        try {
                            api.a(user.mobile, user.password, MainActivity.cachedRegId).a(new SessionCallback(SplashFragment.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        j_2.a();
                        showFragment(new SplashFragment2(), null);
                    }

                }
            }catch (Exception ex){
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
