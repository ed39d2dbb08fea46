/*
 * Builds the cart screen. It binds the toolbar, cart list, total price text and empty-state
 * layouts, and wires the shop-now, back and continue buttons. It then shows progress and queues
 * the user's cart request, handing this fragment to CartCallback. The view fields are public and
 * the fragment is passed to that callback, so the callback can reach them when the reply comes.
 * totalPriceText and saveForLaterFlag are static, so they belong to the class rather than to one
 * instance.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.api.model.CartItem;

import app.resources.util.PreferenceUtils;

import java.util.List;
import java.util.Objects;

import zenlerix.com.HomeActivity;
import zenlerix.com.R;

public class CartFragment extends BaseFragment {
    public List<CartItem> cartItems;
    public RecyclerView cartRecycler;
    /**
     * Static, so every onCreateView overwrites it with the view from the newest inflation, and any
     * class can reach it without a fragment reference.
     */
    public static AppCompatTextView totalPriceText;
    public LinearLayout saveForLaterLayout;
    public ConstraintLayout noItemLayout;    public ConstraintLayout cartLayout;
    public static boolean saveForLaterFlag = false;

    public CartFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_cart, container, false);

        Toolbar toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        cartRecycler = (RecyclerView) v.findViewById(R.id.recyclerViewCart);
        LinearLayout ll = (LinearLayout) v.findViewById(R.id.linearlayoutSaveForLater);
        AppCompatTextView rv = (AppCompatTextView) v.findViewById(R.id.textviewViewSaveForLater);
        totalPriceText = (AppCompatTextView) v.findViewById(R.id.tvTotalPrice);
        saveForLaterLayout = (LinearLayout) v.findViewById(R.id.LinearLayout);

        cartLayout = (ConstraintLayout) v.findViewById(R.id.cart_layout);
        noItemLayout = (ConstraintLayout) v.findViewById(R.id.no_item_layout);

        MaterialButton buttonShopNow = v.findViewById(R.id.no_item_button);
        // Shop-now starts HomeActivity and finishes the current host, so back does not return to
        // this empty cart; any exception is only printed.
        buttonShopNow.setOnClickListener(view -> {
            try {
                Intent i = new Intent(i(), HomeActivity.class);
                i().startActivity(i);
                i().finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener((view) -> Objects.requireNonNull(i()).onBackPressed());

        toolbar.setTitle("My Cart");

        Button btnContinue = (Button) v.findViewById(R.id.btnContinnue);
        btnContinue.setOnClickListener((view) -> {
            // Continue moves on to an AddAddressFragment with null arguments.
            showFragment(new AddAddressFragment(), null);
        });

        // Progress is shown before the request is queued. The call runs asynchronously, so
        // onCreateView returns the view at once.
        PreferenceUtils.showProgress(i());

        try {
            // api and user are inherited from BaseFragment; an exception while queuing is only
            // printed.
            api.getCart(user.id).enqueue(new CartCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }
}
