package app.handlers;

import android.util.Log;

import app.api.model.RsaKeyConfig;

import app.resources.util.PreferenceUtils;

import l.b_2;
import l.d_2;
import l.u;

import zenlerix.com.WebViewActivity;

/**
 * RSA Token API Callback
 *
 */
public class RsaCallback implements d_2<RsaKeyConfig> {

    public final WebViewActivity activity;

    public RsaCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<RsaKeyConfig> call, u<RsaKeyConfig> response) {
        if (response.b != null && response.b.rsaKey != null) {
            if (!response.b.rsaKey.contains("!ERROR!")) {
                activity.publicKey = response.b.rsaKey;
                activity.new PaymentTask(this).execute();
            } else {
                activity.showError(response.b.rsaKey);
            }
        } else {
            activity.showError("No Response");
        }
        PreferenceUtils.hideProgress();
    }

    @Override
    public void a(b_2<RsaKeyConfig> call, Throwable t) {
        Log.e("getRsa", String.valueOf(t.getMessage()));
        activity.showError("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
