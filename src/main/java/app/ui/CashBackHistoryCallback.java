package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.util.PreferenceUtils;

import app.adapter.CashBackAdapter;
import app.api.model.PagedResult;
import app.api.model.WalletTransaction;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Fills the cashback history list. A non-empty page gets a new layout manager and adapter each
 * time. An empty page hides the list and shows a toast.
 */
public class CashBackHistoryCallback implements d_2<PagedResult<WalletTransaction>> {
    public final CashBackFragment fragment;

    public CashBackHistoryCallback(CashBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2<PagedResult<WalletTransaction>> call, u<PagedResult<WalletTransaction>> response) {
        if (response.b()) {
            if (!response.b.values.isEmpty()) {
                // Tapping any row opens the order summary. Nothing about the tapped row is passed
                // on.
                CashBackAdapter adapter = new CashBackAdapter(fragment.i(), response.b.values, (view) -> {
                    fragment.showFragment(new OrderSummaryFragment(), null);
                });
                fragment.cashBackRecycler.setLayoutManager(new LinearLayoutManager(fragment.i()));
                fragment.cashBackRecycler.setAdapter(adapter);
                fragment.cashBackLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.cashBackLayout.setVisibility(View.GONE);
                Toast.makeText(fragment.i(), "No Records Found", Toast.LENGTH_SHORT).show();
            }
        }
        // Progress is hidden for every response. An unsuccessful one changes nothing else on
        // screen.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void a(b_2<PagedResult<WalletTransaction>> call, Throwable t) {
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        Log.e("CashBackListFail", String.valueOf(t.getMessage()));
        PreferenceUtils.hideProgress();
    }

}
