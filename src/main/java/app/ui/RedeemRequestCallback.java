/*
 * Hides the progress indicator once the request ends and reports the outcome with a snackbar. An
 * error status and a network failure show the same contact-administrator message, and the failure
 * is also logged.
 */
package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.BankWithdrawal;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of a redeem request from RedeemOptionFragment. On success it shows a message and returns to
 * MyAccountFragment.
 */
public class RedeemRequestCallback implements Callback<ApiResponse<BankWithdrawal>> {
    private final RedeemOptionFragment fragment;

    public RedeemRequestCallback(RedeemOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<BankWithdrawal>> call, Response<ApiResponse<BankWithdrawal>> response) {
        if (response.isSuccessful()) {
            ApiResponse<BankWithdrawal> body = response.body();
            // A successful status with no item shows nothing and stays on the current screen.
            if (body.item != null) {
                fragment.showSnackbar("Success");
                fragment.showFragment(new MyAccountFragment(), null);
            }
        } else {
            fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
        // Hiding happens after either branch, so progress also clears when the body has no item.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<ApiResponse<BankWithdrawal>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        Log.e("makeRedeemRequestFail", String.valueOf(t.getMessage()));
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
