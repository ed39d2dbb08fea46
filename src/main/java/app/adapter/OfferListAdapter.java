/*
 * Fills item_offer rows with HomeTile images and turns a tap into navigation. The tap handler sets
 * static selection fields on HomeFragment, SearchFragment and ProductListFragment, and builds a
 * ProductListFragment with a "Slug" argument. It adds that fragment to R.id.container through
 * ((j_2) context).j().a(), under ProductListFragment's class name. The context given to the
 * constructor must therefore be a j_2, or every tap throws a ClassCastException.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import c.m.a.D;
import c.m.a.i_2;
import c.m.a.j_2;

import d.d.a.c_2;
import app.resources.util.PreferenceUtils;

import java.util.List;

import app.ui.HomeFragment;
import app.ui.ProductListFragment;
import app.ui.SearchFragment;
import app.api.model.HomeTile;

import zenlerix.com.R;

/**
 * Shows one image per HomeTile. Tapping an image opens a ProductListFragment for that tile's slug.
 */
public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.OfferViewHolder> {

    /**
     * The caller's list. Bind, tap and count all index into it directly.
     */
    public List<HomeTile> offers ;
    /**
     * Used for image loading and, cast to j_2, for adding the fragment on tap.
     */
    public Context context;
    public OfferListAdapter(Context context, List<HomeTile> list) {
        this.context =context;
        this.offers =list;
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false leaves attaching the row to RecyclerView. The parent is given only so that
        // item_offer's layout params apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_offer, viewGroup, false);
        return new OfferViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, @SuppressLint("RecyclerView") int i) {
        try {

            // Tiles with showOnHomePage false get imageUrl loaded, with app_icon and the
            // PreferenceUtils progress drawable passed along, and are shown. Tiles with it true
            // have the image set to GONE.
            if (!offers.get(i).showOnHomePage) {
                holder.imageView.setVisibility(View.VISIBLE);
                c_2.c(context).a(offers.get(i).imageUrl)
                        .a(R.drawable.app_icon)
                        .a(PreferenceUtils.getPlaceholder(context))
                        .a(holder.imageView);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }

            // Set on every row, including hidden ones. A GONE view gets no touches, so only shown
            // tiles react.
            holder.imageView.setOnClickListener(v -> {
                    // The selection travels through static fields on HomeFragment and
                    // ProductListFragment. They are set before the fragment and its arguments are
                    // built.
                    HomeFragment.filterApplied = true;
                    // Both flags become false while filterApplied is true, so
                    // ProductListingAdapter.addToCart takes its offer branch for this slug.
                    HomeFragment.fromNewArrival = SearchFragment.searchSubmitted = false;
                    HomeFragment.selectedSlug = offers.get(i).slugUrl;
                    // The tile's text becomes the list screen's title through a static field, not
                    // an argument.
                    ProductListFragment.title = offers.get(i).text;
                    i_2 fragment = new ProductListFragment();
                    Bundle args = new Bundle();
                    // The slug is passed both as the "Slug" argument and through the static field.
                    args.putString("Slug", HomeFragment.selectedSlug);
                    // args is passed through f before the fragment is added below.
                    fragment.f(args);
                    // Casting context to j_2 happens at tap time, so the try around
                    // onBindViewHolder does not cover it.
                    D transaction = ((j_2) context).j().a();
                    transaction.a(R.id.container, fragment);
                    // The class name is passed after the container and fragment, and b is called
                    // only once all of these are set.
                    transaction.a(ProductListFragment.class.getName());
                    transaction.b();
            });

        } catch (Exception e) {
            // Any exception while binding is printed. The row keeps whatever was set before the
            // throw.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // One row per tile, including tiles whose image is hidden.
        return offers.size();
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView imageView;

        public OfferViewHolder(View itemView) {
            super(itemView);
            // The only view in item_offer used here. Its visibility and click handler are reset on
            // each bind.
            imageView = (AppCompatImageView) itemView.findViewById(R.id.imageViewOffer);
        }
    }
}
