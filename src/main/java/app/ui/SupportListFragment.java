/*
 * Shows the user's support tickets. It inflates the list layout and sets up a back-arrow toolbar
 * and a button that opens SupportFragment to create a ticket. It then starts the ticket request,
 * whose answer SupportTicketListCallback puts into the recycler view.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import zenlerix.com.R;

public class SupportListFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public MaterialButton createTicketButton;

    /**
     * Builds and returns the view. The three public fields are bound before the request starts, so
     * the callback can reach recyclerView.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_support_list, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recyclerViewSuportList);
        createTicketButton = view.findViewById(R.id.CreateSupportTicketBtn);

        toolbar.setTitle("Support Tickets");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(view1 -> i().onBackPressed());

        createTicketButton.setOnClickListener(view1 -> showFragment(new SupportFragment(), null));

        // Any exception thrown while building or enqueuing the request is printed and swallowed,
        // so the view is still returned, without a ticket list.
        try {
            // enqueue runs the call asynchronously, so the list is filled after this method has
            // returned the view.
            api.getSupportTickets(user.id).enqueue(new SupportTicketListCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
