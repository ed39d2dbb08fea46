/*
 * Cancel-order screen with a reason spinner and a free-text field. onItemSelected records the
 * spinner choice and shows the text field only for the last entry. The button handler then picks
 * either the typed text or the spinner label as the reason and calls submitCancellation, which
 * enqueues the request with CancelOrderCallback. The first request argument comes from the shared
 * AppConstants.fetchType and the user id from the inherited user field.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import app.ui2.AppConstants;

import zenlerix.com.R;

public class CancelOrderFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {


    /**
     * Label of the current spinner entry, set by onItemSelected; the button handler compares it
     * with "Other".
     */
    public String selectedReason;
    public AppCompatEditText reasonInput;
    public Button cancelButton;
    /**
     * The text actually sent; it is set just before submitCancellation, which reads it.
     */
    public String reason;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cancle_order, container, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Cancle order");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(v -> i().onBackPressed());

        AppCompatSpinner appCompatSpinner = view.findViewById(R.id.spinner);
        appCompatSpinner.setOnItemSelectedListener(this);

        reasonInput = view.findViewById(R.id.edittextCancleReason);
        cancelButton = view.findViewById(R.id.btnCancleOrder);


        // Spinner Drop down elements
        List<String> categories = new ArrayList<>();
        categories.add("Order placed by mistake");
        categories.add("Bad quality products");
        categories.add("Expected delivery time was to long");
        // "Other" must stay last. onItemSelected shows the text field for the last position, while
        // the button handler tests for the label "Other", so both rules must point at this entry.
        categories.add("Other");
        ArrayAdapter<String> dataAdapter = null;
        // Creating adapter for spinner
        try {
            dataAdapter = new ArrayAdapter<>(i(), android.R.layout.simple_spinner_dropdown_item, categories);
            appCompatSpinner.setAdapter(dataAdapter);
        } catch (Exception e) { e.printStackTrace(); }

        cancelButton.setOnClickListener(v -> {
            try {
                if (selectedReason.equals("Other")) {
                    // Empty text, or text starting with a space, is refused; for example, " late"
                    // is rejected but "late " is accepted.
                    if (reasonInput.getText().toString().isEmpty() || reasonInput.getText().toString().startsWith(" ")) {
                        showSnackbar("Please Enter Reason for Cancelation");
                    } else {
                        reason = reasonInput.getText().toString();
                        submitCancellation();
                    }
                } else {
                    reason = selectedReason;
                    submitCancellation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        return view;
    }

    public final void submitCancellation() {
        try {

            // An exception while building or enqueueing the call is printed, and no request is
            // sent.
            api.cancelOrder(Integer.valueOf(AppConstants.fetchType),reason,user.id).enqueue(new CancelOrderCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // With four entries, position 3 ("Other") shows the text field and positions 0 to 2 hide
        // it.
        if (position == parent.getCount() - 1) {
            reasonInput.setVisibility(View.VISIBLE);
        } else {
            reasonInput.setVisibility(View.GONE);
        }

        selectedReason = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
