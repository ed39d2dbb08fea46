/*
 * Points PreferenceUtils.preferences at a private shared-preferences file when the process starts,
 * before any activity is created; for package name p the file is named p_preferences.
 */
package zenlerix.com;

import android.app.Application;
import android.text.TextUtils;

import c.p.g_2;

import app.resources.util.PreferenceUtils;

public class App extends Application implements g_2 {

	@Override
	public void onCreate() {
		super.onCreate();
		String packageName = getPackageName();
		if (TextUtils.isEmpty(packageName)) {
			packageName = getPackageName();
		}
		// Default shared preferences file used by the app-wide preference helper
		PreferenceUtils.preferences = getSharedPreferences(packageName + "_preferences", MODE_PRIVATE);
	}
}
