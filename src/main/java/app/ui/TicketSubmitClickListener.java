/*
 * Sends the typed support message when clicked. An empty input shows a prompt. Otherwise it shows
 * the progress indicator and enqueues addSupport with SupportReplyFragment's static support id,
 * order id and type, plus the user id and the message. The reply goes to AddSupportTicketCallback.
 */
package app.ui;

import android.view.View;

import app.resources.util.PreferenceUtils;

public class TicketSubmitClickListener implements View.OnClickListener {

    public final SupportReplyFragment ticketFragment;

    public TicketSubmitClickListener(SupportReplyFragment fragment) {
        this.ticketFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            if (ticketFragment.messageInput.getText().toString().isEmpty()) {
                ticketFragment.showSnackbar("Please Enter Somrthing");
            } else {
                PreferenceUtils.showProgress(ticketFragment.i());
                // Progress is shown before the request is enqueued, and AddSupportTicketCallback
                // hides it on its error paths.
                ticketFragment.api.addSupport(SupportReplyFragment.supportId, ticketFragment.user.id, SupportReplyFragment.orderId, ticketFragment.messageInput.getText().toString(), SupportReplyFragment.supportType).enqueue(new AddSupportTicketCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
