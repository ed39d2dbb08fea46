/*
 * Binds the order list and empty-state views, then shows progress and requests the current user's
 * orders with MyOrderListCallback. The back arrow opens a new HomeFragment when
 * HomeActivity.subPageOpen is set and otherwise uses the activity's back action. The empty-state
 * button always opens HomeFragment. openDefaultScreen replaces the screen with a new
 * OrderSummaryFragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.resources.util.PreferenceUtils;

import zenlerix.com.HomeActivity;
import zenlerix.com.R;

/**
 * Order history screen. MyOrderListCallback fills the list or the empty-state views through the
 * getters below.
 */
public class MyOrderFragment extends BaseFragment {
    Toolbar toolbar;
    private RecyclerView orderList;
    ConstraintLayout noItemLayout;
    MaterialButton noItemButton;
    AppCompatTextView noItemText;
    AppCompatImageView noItemImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);

        // All views are looked up before any request is sent, since the callback reads them
        // through the getters below.
        toolbar = view.findViewById(R.id.toolbar);
        orderList = view.findViewById(R.id.recyclerViewOrder);
        noItemLayout = view.findViewById(R.id.no_item_layout);
        noItemText = view.findViewById(R.id.no_item_text_view);
        noItemImage = view.findViewById(R.id.no_item_image_view);
        noItemButton = view.findViewById(R.id.no_item_button);
        noItemButton.setOnClickListener(v -> showFragment(new HomeFragment(), null));
        // Toolbar setup is guarded on its own, so a failure here does not stop the orders request
        // below.
        try {
            // Set toolbar title and enable back arrow
            toolbar.setTitle("My Order");
            toolbar.setNavigationIcon(R.drawable.backarrow);
            toolbar.setNavigationOnClickListener((v) -> {
                // A static flag on HomeActivity decides whether back goes home directly or pops
                // the back stack.
                if (HomeActivity.subPageOpen){
                    showFragment(new HomeFragment(), null);
                }else {
                    getActivity().onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Progress is shown before the request. MyOrderListCallback hides it on both success
            // and failure.
            PreferenceUtils.showProgress(getActivity());
            api.getOrders(user.id).enqueue(new MyOrderListCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * These getters let callbacks in this package reach the views; they return null before
     * onCreateView has run.
     */
    public RecyclerView getOrderList() {
        return orderList;
    }

    public AppCompatImageView getNoItemImage() {
        return noItemImage;
    }

    public AppCompatTextView getNoItemText() {
        return noItemText;
    }

    public ConstraintLayout getNoItemLayout() {
        return noItemLayout;
    }

    public void openDefaultScreen() {
        showFragment(new OrderSummaryFragment(), null);
    }
}
