/*
 * Loads the user's current balance for RedeemFragment. It writes the balance both into the amount
 * input and into the fragment's amount field, which the submit handler checks before sending a
 * request.
 */
package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.UserProfile;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemBalanceCallback implements Callback<ApiResponse<UserProfile>> {
    private final RedeemFragment fragment;

    public RedeemBalanceCallback(RedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<UserProfile>> call, Response<ApiResponse<UserProfile>> response) {
        // An error status or missing item leaves the amount unchanged, which is 0 unless set
        // earlier, so submit then reports an insufficient amount.
        if (response.isSuccessful() && response.body().item != null){
            fragment.getAmountInput().setText(String.valueOf(response.body().item.currentBalance));
            fragment.setAmount(response.body().item.currentBalance);
        }
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<ApiResponse<UserProfile>> call, Throwable t) {
        Log.e("RedeemGetBalanceFail", String.valueOf(t.getMessage()));
        PreferenceUtils.hideProgress();
    }
}
