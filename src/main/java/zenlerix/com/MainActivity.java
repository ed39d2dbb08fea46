/*
 * Sets up push-messaging hooks and the first screen. onCreate subscribes TokenListener to the
 * Firebase instance-ID task and registers RegistrationReceiver for the "registrationComplete" and
 * "pushNotification" actions. It then logs any saved registration id and shows SplashFragment in
 * R.id.container. Back leaves only from LandingFragment.
 */
package zenlerix.com;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import c.b.a.n;
import c.m.a.D;
import c.m.a.i_2;

import com.google.firebase.iid.FirebaseInstanceId;

import d.f.a.a_2;

import f.b.a.a.f_2;

import app.handlers.RegistrationReceiver;
import app.handlers.TokenListener;
import app.ui.LandingFragment;
import app.ui.SplashFragment;

public class MainActivity extends n {

	public static final String TAG = MainActivity.class.getSimpleName();
	public static String cachedRegId;

	/**
	 * The key given to beginTransaction.a(...) is always the fragment's class name.
	 */
	public void addFragment(i_2 fragment, String tag) {
		D beginTransaction = j().a();
		beginTransaction.a(R.id.container, fragment);
		beginTransaction.a(fragment.getClass().getName());
		beginTransaction.b();
	}

	public void showFragment(i_2 fragment) {
		D beginTransaction = j().a();
		beginTransaction.a(R.id.container, fragment, null, 1);
		beginTransaction.b();
	}

	@Override
	public void onBackPressed() {
		// Back closes the activity only while LandingFragment fills the container. Every other
		// case goes to e.a().
		if (j().a(R.id.container) instanceof LandingFragment) {
			finish();
		} else {
			e.a();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		f_2.a(this, new a_2());
		// TokenListener receives this activity and runs when the task completes, whether it
		// succeeds or fails.
		FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenListener(this));
		android.content.IntentFilter filter = new android.content.IntentFilter("registrationComplete");
		filter.addAction("pushNotification");
		c.r.a.b_2.a(this).registerReceiver(new RegistrationReceiver(this), filter);
		logRegistrationId();
		showFragment(new SplashFragment());

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@SuppressLint("LongLogTag")
	public final void logRegistrationId() {
		// Reads "regId" from the private (mode 0) "ah_firebase" preferences. A null or empty value
		// takes the not-received branch.
		String regId = getApplicationContext().getSharedPreferences("ah_firebase", 0).getString("regId", null);
		Log.e(TAG, "Firebase reg id: " + regId);
		if (!TextUtils.isEmpty(regId)) {
			Log.e("Firebase Reg Id:", regId);
		} else {
			Log.e("Firebase Reg Id is not received yet!", "Firebase Reg Id is not received yet!");
		}
	}
}
