/*
 * Shows support-ticket replies in a RecyclerView with one of two row layouts per entry. An entry
 * with a non-null adminId is an admin reply; any other entry is a user reply. Both layouts go
 * through ReplyViewHolder, so each must contain textViewAdminReply and textViewAdminName.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.api.model.SupportTicket;

import zenlerix.com.R;

public class ReplyAdapter extends RecyclerView.Adapter {
    public List<SupportTicket> replies;
    public View replyView;
    public int userViewType = 1;
    public int adminViewType = 2;

    /**
     * Both row types use this holder. The field names say admin, but for user rows they hold the
     * customer's name and text.
     */
    public class ReplyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView adminReplyView;
        public AppCompatTextView adminNameView;

        public ReplyViewHolder(View view) {
            super(view);
            adminReplyView = view.findViewById(R.id.textViewAdminReply);
            adminNameView = view.findViewById(R.id.textViewAdminName);
        }
    }

    public ReplyAdapter(Context context, List<SupportTicket> replies) {
        this.replies = replies;
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only whether adminId is null decides the row type; its value is never checked.
        if (replies.get(position).adminId != null) {
            return adminViewType;
        } else {
            return userViewType;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated row is stored in the shared replyView field and then passed to the holder.
        if (viewType == userViewType) {
            replyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_replay, parent, false);
        }
        if (viewType == adminViewType) {
            replyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admin_reply, parent, false);
        }
        return new ReplyViewHolder(replyView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
        int viewType = -1;
        if(replies.get(position).adminId != null){
            viewType = adminViewType;
        }else {
            viewType = userViewType;
        }
        // A user row (adminId null) shows customer as the name; an admin row shows admin.
        replyViewHolder.adminNameView.setText(replies.get(position).adminId == null ? replies.get(position).customer : replies.get(position).admin);
        replyViewHolder.adminReplyView.setText(replies.get(position).replyText);
    }
}
