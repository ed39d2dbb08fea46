/*
 * Handles the customer lookup made for the cashback screen. A successful reply that carries a
 * profile writes the current balance into the fragment's total text. A missing profile hides the
 * balance views and shows an error snackbar. Both of those paths, and a network failure, end by
 * hiding the progress shown by CashBackFragment.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import d.a.a.a.a_2;
import app.resources.util.PreferenceUtils;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashBackBalanceCallback implements Callback<ApiResponse<UserProfile>> {
    public final CashBackFragment fragment;

    public CashBackBalanceCallback(CashBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<UserProfile>> call, Response<ApiResponse<UserProfile>> response) {
        if (response.isSuccessful()) {
            if (response.body().item != null) {
                // Only the balance text changes here; the views stay in whatever visibility the
                // layout gave them.
                fragment.totalCashbackText.setText(a_2.a("Total Balance : ").append(response.body().item.currentBalance).toString());
            } else {
                fragment.cashBackView.setVisibility(View.GONE);
                fragment.totalCashbackText.setVisibility(View.GONE);
                fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
            }
        }
        // When response.isSuccessful() is false, the views are left as they are and only the progress is
        // hidden.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<ApiResponse<UserProfile>> call, Throwable t) {
        // The failure path hides the same views as the missing-profile branch and also logs the
        // message; String.valueOf logs "null" when the throwable has no message.
        fragment.cashBackView.setVisibility(View.GONE);
        fragment.totalCashbackText.setVisibility(View.GONE);
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
        Log.e("CashBackCurrentBalFail", String.valueOf(t.getMessage()));
    }
}
