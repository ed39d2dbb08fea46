/*
 * Shows the replies to one support ticket, with a box for sending a new message. The static
 * orderId and supportId are shared by all instances and are read when the view is built, so they
 * must be set before the fragment is shown: orderId sets the toolbar title, and supportId chooses
 * which replies are requested. onCreateView binds the views, gives the send button a
 * TicketSubmitClickListener and then loads the replies; SupportReplyCallback handles the result.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import zenlerix.com.R;

public class SupportReplyFragment extends BaseFragment {

    public static int orderId;
    public static int supportId;
    public static int supportType;
    public TextInputEditText messageInput;
    public MaterialButton sendButton;
    public RecyclerView repliesList;
    public Toolbar toolbar;

    /**
     * An exception while creating or queuing the request is printed and otherwise ignored, and the
     * list keeps whatever it was showing.
     */
    public final void loadReplies() {

        try {
            api.getSupportReply(supportId).enqueue(new SupportReplyCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static accessors used by the listener and callback classes of this screen.
    public static TextInputEditText getMessageInput(SupportReplyFragment fragment) {
        return fragment.messageInput;
    }

    public static void reloadReplies(SupportReplyFragment fragment) {
        fragment.loadReplies();
    }

    public static RecyclerView getRepliesList(SupportReplyFragment fragment) {
        return fragment.repliesList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support_reply, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        // An orderId of 0 gives the title "Other"; any other value, for example 42, gives "Order
        // Id : 42".
        if (orderId == 0) {
            toolbar.setTitle("Other");

        } else {

            toolbar.setTitle("Order Id : " + orderId);
        }
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(v -> {
            i().onBackPressed();
        });

        messageInput = view.findViewById(R.id.editTextSendMessage);
        sendButton = view.findViewById(R.id.btnSendMessage);
        sendButton.setOnClickListener(new TicketSubmitClickListener(this));

        repliesList = view.findViewById(R.id.recyclerViewSupportReplay);
        // This runs after repliesList is assigned, so the list already exists when
        // SupportReplyCallback reaches it through getRepliesList.
        loadReplies();

        return view;
    }

}
