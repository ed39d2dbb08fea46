/*
 * Reads the user profile response for RedeemOptionFragment through the fragment's static
 * accessors. It stores currentBalance as the fragment's amount and then formats the amount text
 * from that stored value.
 */
package app.ui;

import android.util.Log;

import app.helper.StringHelper;

import app.api.model.ApiResponse;
import app.api.model.UserProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores RedeemOptionFragment's balance and shows it in the amount text.
 */
public class CurrentBalanceCallback implements Callback<ApiResponse<UserProfile>> {
    private final RedeemOptionFragment fragment;

    public CurrentBalanceCallback(RedeemOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<UserProfile>> call, Response<ApiResponse<UserProfile>> response) {
        // An error status or a missing item leaves the amount and text untouched, and a network
        // failure is only logged.
        if (response.isSuccessful() && response.body().item != null){
            // The amount is set first because the text on the next line reads it back through
            // getAmount.
            RedeemOptionFragment.setAmount(fragment, response.body().item.currentBalance);
            RedeemOptionFragment.getAmountText(fragment).setText(StringHelper.startBuilder("Redeem Rs.").append(RedeemOptionFragment.getAmount(fragment)).append(" to your paytm number").toString());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<UserProfile>> call, Throwable t) {
        Log.e("GetCurrentBalnceFail", String.valueOf(t.getMessage()));
    }
}
