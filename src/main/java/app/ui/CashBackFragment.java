/*
 * Builds the cashback history screen and starts two independent requests for the same user. The
 * transaction list goes to CashBackHistoryCallback, and the customer profile goes to
 * CashBackBalanceCallback for the balance text. Both callbacks receive this fragment and use its
 * public view fields, so those fields are bound before either request is queued. One progress
 * indicator is shown for both requests, and each callback hides it when it finishes, so it can
 * vanish before the slower reply arrives.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.util.PreferenceUtils;

import zenlerix.com.R;

public class CashBackFragment extends BaseFragment {
    public RecyclerView cashBackRecycler;
    public ConstraintLayout cashBackLayout;
    public AppCompatTextView totalCashbackText;
    public Toolbar toolbar;
    public View cashBackView;

    public CashBackFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_cash_back_histroy, container, false);

        toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setTitle("Cashback Transaction");
        toolbar.setNavigationOnClickListener((view) -> i().onBackPressed());

        totalCashbackText = (AppCompatTextView) rootView.findViewById(R.id.textViewTotalCashback);
        cashBackView = (View) rootView.findViewById(R.id.CashBackView);
        cashBackRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerViewCashBack);
        cashBackLayout = (ConstraintLayout) rootView.findViewById(R.id.constraint_layout);

        PreferenceUtils.showProgress(i());

        try {
            api.getCashbackTransactions(user.id).enqueue(new CashBackHistoryCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Queued in its own try so a failure to queue the history request does not stop this one;
        // each exception is only printed.
        try {
            api.getCustomerById(user.id).enqueue(new CashBackBalanceCallback(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return rootView;
    }
}
