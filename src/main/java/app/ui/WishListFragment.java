/*
 * Builds the wishlist screen. It binds the toolbar, list and empty-state views, then shows
 * progress and queues the user's wishlist request, handing this fragment to WishlistCallback. The
 * views are public fields bound before the request is queued, so the callback can reach them
 * whenever the reply arrives.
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

import app.api.model.WishlistItem;

import app.resources.util.PreferenceUtils;

import java.util.List;

import zenlerix.com.R;

public class WishListFragment extends BaseFragment {
    public Toolbar toolbar;
    public RecyclerView wishListRecycler;
    /**
     * Declared here and not assigned in onCreateView.
     */
    public List<WishlistItem> wishItems;

    public AppCompatTextView noItemText;
    public AppCompatImageView noItemImage;
    public ConstraintLayout noItemLayout;
    public MaterialButton noItemButton;

    public WishListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_wish_list, container, false);

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        wishListRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerViewWishList);

        noItemLayout = rootView.findViewById(R.id.no_item_layout);
        noItemText = rootView.findViewById(R.id.no_item_text_view);
        noItemImage = rootView.findViewById(R.id.no_item_image_view);
        noItemButton = rootView.findViewById(R.id.no_item_button);
        // The empty-state button opens HomeFragment with null arguments through showFragment
        // instead of starting a new activity as the cart screen does.
        noItemButton.setOnClickListener(view1 -> showFragment(new HomeFragment(), null));

        toolbar.setTitle("Wishlist");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // Toolbar back calls onBackPressed on i(), the same as the system back action.
        toolbar.setNavigationOnClickListener((view) -> i().onBackPressed());

        try {
            // Progress is shown inside the try, just before the request is queued; any exception
            // is only printed.
            PreferenceUtils.showProgress(i());
            api.getWishlist(user.id).enqueue(new WishlistCallback(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return rootView;
    }
}
