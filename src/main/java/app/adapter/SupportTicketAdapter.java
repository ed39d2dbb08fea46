/*
 * Shows support tickets as cards with date, issue, status and order id, and hides the order id
 * line for tickets whose orderId is 0. A tap calls the caller's listener. It then copies the
 * ticket's id, orderId and productId into static fields of SupportReplyFragment.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.api.model.SupportTicket;
import app.ui.SupportReplyFragment;

import zenlerix.com.R;

public class SupportTicketAdapter extends RecyclerView.Adapter {
    public List<SupportTicket> tickets;
    public View.OnClickListener clickListener;


    public class SupportTicketViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView orderIdView;
        public AppCompatTextView dateView;
        public AppCompatTextView issueView;
        public AppCompatTextView statusView;
        public MaterialCardView cardView;

        public SupportTicketViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.supportCardView);
            orderIdView = view.findViewById(R.id.textViewTicketOrderId);
            statusView = view.findViewById(R.id.textViewTicketStatus);
            issueView = view.findViewById(R.id.textViewTicketIssue);
            dateView = view.findViewById(R.id.textViewTicketDate);

        }
    }

    public SupportTicketAdapter(Context context, List<SupportTicket> tickets, View.OnClickListener listener) {
        this.tickets = tickets;
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_suport_ticket, parent, false);
        return new SupportTicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SupportTicketViewHolder supportTicketViewHolder = (SupportTicketViewHolder) holder;
        try {
            // Visibility is set in both branches because holders are recycled. If only GONE were
            // set, a reused row would stay hidden for a ticket that has an order.
            if(tickets.get(position).orderId == 0){
                supportTicketViewHolder.orderIdView.setVisibility(View.GONE);
            } else {
                supportTicketViewHolder.orderIdView.setVisibility(View.VISIBLE);
            }
            supportTicketViewHolder.dateView.setText(tickets.get(position).createdDate);
            // The labels are fixed English strings; for example, statusName "Open" is shown as
            // "Status : Open".
            supportTicketViewHolder.issueView.setText("Issue : " + tickets.get(position).issue);
            supportTicketViewHolder.statusView.setText("Status : " + tickets.get(position).statusName);
            // The text is set even when the view is hidden, so orderId 0 would read "OrderId : 0".
            supportTicketViewHolder.orderIdView.setText("OrderId : " + tickets.get(position).orderId);
            supportTicketViewHolder.cardView.setOnClickListener(view -> {
                    // The listener is called before the three statics below are assigned.
                    clickListener.onClick(view);
                    SupportReplyFragment.supportId = tickets.get(position).id;
                    SupportReplyFragment.orderId = tickets.get(position).orderId;
                    // supportType is set from the ticket's productId.
                    SupportReplyFragment.supportType = tickets.get(position).productId;
            });
        } catch (Exception ex) {
            // If binding fails, the exception is printed and the row is left partly filled,
            // possibly with no click listener.
            ex.printStackTrace();
        }
    }
}
