package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.SupportTicket;
import app.resources.util.PreferenceUtils;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Handles the result of submitting a support ticket.
 */
public class AddTicketCallback implements d_2<ApiResponse<SupportTicket>> {
    public final SupportFragment fragment;


    public AddTicketCallback(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2<ApiResponse<SupportTicket>> call, Throwable t) {
        Log.e("AddSuppTicketFail",String.valueOf(t.getMessage()));
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }

    @Override
    public void a(b_2<ApiResponse<SupportTicket>> call, u<ApiResponse<SupportTicket>> response) {
        // When response.b() is true the ticket list is shown; any other response shows the generic
        // error. Progress is hidden on every path.
        if (response.b()) {
            fragment.showFragment(new SupportListFragment(),null);
        }
        else
        {
            fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");

        }
        PreferenceUtils.hideProgress();
    }
}
