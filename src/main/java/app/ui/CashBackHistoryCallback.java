/*
 * Fills the cashback list from a paged wallet-transaction result. A non-empty page gets a
 * CashBackAdapter with a vertical LinearLayoutManager and makes the list layout visible. An empty
 * page hides that layout and shows a "No Records Found" toast. An unsuccessful response changes no
 * views, and a network failure shows an error snackbar. Progress is hidden in every case.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.util.PreferenceUtils;

import app.adapter.CashBackAdapter;
import app.api.model.PagedResult;
import app.api.model.WalletTransaction;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashBackHistoryCallback implements Callback<PagedResult<WalletTransaction>> {
    public final CashBackFragment fragment;

    public CashBackHistoryCallback(CashBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<WalletTransaction>> call, Response<PagedResult<WalletTransaction>> response) {
        if (response.isSuccessful()) {
            if (!response.body().values.isEmpty()) {
                // Tapping any row opens an OrderSummaryFragment with null arguments, so no
                // transaction is handed to it.
                CashBackAdapter adapter = new CashBackAdapter(fragment.i(), response.body().values, (view) -> {
                    fragment.showFragment(new OrderSummaryFragment(), null);
                });
                fragment.cashBackRecycler.setLayoutManager(new LinearLayoutManager(fragment.i()));
                fragment.cashBackRecycler.setAdapter(adapter);
                // The layout is made visible only after the adapter is set, so the list never
                // appears without rows.
                fragment.cashBackLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.cashBackLayout.setVisibility(View.GONE);
                Toast.makeText(fragment.i(), "No Records Found", Toast.LENGTH_SHORT).show();
            }
        }
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<PagedResult<WalletTransaction>> call, Throwable t) {
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        Log.e("CashBackListFail", String.valueOf(t.getMessage()));
        PreferenceUtils.hideProgress();
    }

}
