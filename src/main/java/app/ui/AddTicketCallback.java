/*
 * Handles the reply to a support-ticket submission sent from SupportFragment. A successful HTTP
 * reply replaces the screen with a new SupportListFragment. An error status or a failed call shows
 * the generic administrator message on the owning fragment. Both handlers end by hiding the
 * progress indicator that SupportFragment shows before it queues the request.
 */
package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.SupportTicket;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTicketCallback implements Callback<ApiResponse<SupportTicket>> {
    public final SupportFragment fragment;


    public AddTicketCallback(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ApiResponse<SupportTicket>> call, Throwable t) {
        // t.getMessage() can be null; String.valueOf then passes the text "null" to Log.e instead.
        Log.e("AddSuppTicketFail",String.valueOf(t.getMessage()));
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onResponse(Call<ApiResponse<SupportTicket>> call, Response<ApiResponse<SupportTicket>> response) {
        // When response.isSuccessful() is true the ticket list is shown; any other response shows the generic
        // error. Progress is hidden on every path.
        if (response.isSuccessful()) {
            fragment.showFragment(new SupportListFragment(),null);
        }
        else
        {
            fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");

        }
        PreferenceUtils.hideProgress();
    }
}
