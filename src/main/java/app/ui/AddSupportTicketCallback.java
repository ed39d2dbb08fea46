/*
 * Handles the server's answer to a support message sent by TicketSubmitClickListener. A success
 * that carries an item clears the message box and reloads the reply list through
 * SupportReplyFragment.reloadReplies. Every other outcome hides the progress indicator and shows a
 * generic error snackbar.
 */
package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.SupportTicket;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSupportTicketCallback implements Callback<ApiResponse<SupportTicket>> {

    /**
     * Gives access to the reply fragment whose message input and reply list this callback updates.
     */
    public final TicketSubmitClickListener listener;

    public AddSupportTicketCallback(TicketSubmitClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public void onResponse(Call<ApiResponse<SupportTicket>> call, Response<ApiResponse<SupportTicket>> response) {
        if (response.isSuccessful()) {
            if (response.body().item != null) {
                // The input is cleared before the reload so it is empty for the next message. This
                // path does not hide the progress indicator itself.
                listener.ticketFragment.messageInput.getText().clear();
                SupportReplyFragment.reloadReplies(listener.ticketFragment);
                return;
            }
            PreferenceUtils.hideProgress();
        } else {
            PreferenceUtils.hideProgress();
        }
        // Reached for a success with a null item and for error statuses; both hide the progress
        // first.
        listener.ticketFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }

    @Override
    public void onFailure(Call<ApiResponse<SupportTicket>> call, Throwable t) {
        listener.ticketFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        Log.e("AddSupportTicketFail", String.valueOf(t.getMessage()));
        PreferenceUtils.hideProgress();
    }
}
