package app.ui;

import android.util.Log;
import android.view.View;

import d.a.a.a.a_2;
import app.resources.util.PreferenceUtils;

import app.api.model.UserProfile;
import app.api.model.ApiResponse;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Shows the current cashback balance as "Total Balance : " followed by the value.
 */
public class CashBackBalanceCallback implements d_2<ApiResponse<UserProfile>> {
    public final CashBackFragment fragment;

    public CashBackBalanceCallback(CashBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2<ApiResponse<UserProfile>> call, u<ApiResponse<UserProfile>> response) {
        if (response.b()) {
            // A missing profile is handled like a failed call: the balance views are hidden and an
            // error is shown.
            if (response.b.item != null) {
                fragment.totalCashbackText.setText(a_2.a("Total Balance : ").append(response.b.item.currentBalance).toString());
            } else {
                fragment.cashBackView.setVisibility(View.GONE);
                fragment.totalCashbackText.setVisibility(View.GONE);
                fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
            }
        }
        // When response.b() is false, the views are left as they are and only the progress is
        // hidden.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void a(b_2<ApiResponse<UserProfile>> call, Throwable t) {
        fragment.cashBackView.setVisibility(View.GONE);
        fragment.totalCashbackText.setVisibility(View.GONE);
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
        Log.e("CashBackCurrentBalFail", String.valueOf(t.getMessage()));
    }
}
