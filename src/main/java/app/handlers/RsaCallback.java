/*
 * Handles the reply that carries the RSA public key the payment step needs. A usable key is stored
 * in the activity's publicKey field and starts a new PaymentTask. A key containing "!ERROR!", a
 * missing body or key, or a network failure shows an error instead. The progress indicator is
 * hidden on every path.
 */
package app.handlers;

import android.util.Log;

import app.api.model.RsaKeyConfig;

import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.WebViewActivity;

/**
 * RSA Token API Callback
 *
 */
public class RsaCallback implements Callback<RsaKeyConfig> {

    public final WebViewActivity activity;

    public RsaCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RsaKeyConfig> call, Response<RsaKeyConfig> response) {
        if (response.body() != null && response.body().rsaKey != null) {
            // The server puts error text inside the key field itself, so the marker is checked
            // before the value is stored as a key.
            if (!response.body().rsaKey.contains("!ERROR!")) {
                activity.publicKey = response.body().rsaKey;
                activity.new PaymentTask(this).execute();
            } else {
                activity.showError(response.body().rsaKey);
            }
        } else {
            activity.showError("No Response");
        }
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<RsaKeyConfig> call, Throwable t) {
        Log.e("getRsa", String.valueOf(t.getMessage()));
        activity.showError("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
