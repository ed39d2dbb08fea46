/*
 * Shows HomeTile offer images in a RecyclerView and opens a product list when one is tapped.
 * Binding loads the tile's image when showOnHomePage is true and hides the view otherwise. The tap
 * stores the tile's slug in HomeFragment.selectedSlug and its text in ProductListFragment.title,
 * sets filterApplied, and commits a ProductListFragment whose Bundle carries the same slug under
 * "Slug". The context must be a j_2 for the commit to work.
 */
package app.adapter;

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
import d.d.a.k_2;
import app.resources.util.PreferenceUtils;

import java.util.List;

import app.ui.HomeFragment;
import app.ui.ProductListFragment;
import app.api.model.HomeTile;

import zenlerix.com.R;

public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<HomeTile> offers;

    public class OfferViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView offerImage;

        public OfferViewHolder(@NonNull View itemView) {
            super(itemView);
            offerImage = itemView.findViewById(R.id.imageViewOffer);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates OfferViewHolder.
        OfferViewHolder viewHolder = (OfferViewHolder) holder;
        try {
            // Tiles with showOnHomePage false are hidden with GONE and take no space; the others
            // are shown. The click listener is still attached below.
            if (offers.get(position).showOnHomePage) {
                // Holders are recycled here, so VISIBLE must be set again to undo a GONE left by a
                // hidden tile bound earlier to the same holder.
                viewHolder.offerImage.setVisibility(View.VISIBLE);
                // The request takes the image url, the app_icon drawable and the placeholder from
                // PreferenceUtils in that order, then loads into offerImage.
                k_2 requestBuilder = (k_2) ((k_2) c_2.c(context)
                        .a(offers.get(position).imageUrl)
                        .a(R.drawable.app_icon))
                        .a(PreferenceUtils.getPlaceholder(context));

                requestBuilder.a(viewHolder.offerImage);
            } else {
                viewHolder.offerImage.setVisibility(View.GONE);
            }

            // The listener captures the bind-time position, so a list changed without a rebind
            // makes the tap use the tile now at that index.
            viewHolder.offerImage.setOnClickListener(view -> {
                try {
                    HomeFragment.filterApplied = true;
                    // The slug is written to the static field first because the Bundle below reads
                    // it back from there, so both hold the same value.
                    HomeFragment.selectedSlug = offers.get(position).slugUrl;
                    ProductListFragment.title = offers.get(position).text;
                    i_2 fragment = new ProductListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Slug", HomeFragment.selectedSlug);
                    fragment.f(bundle);
                    // A context that is not a j_2 makes this cast throw; the catch prints it and
                    // no fragment is committed, though the static fields are already set.
                    D transaction = ((j_2) context).j().a();
                    transaction.a(R.id.container, fragment);
                    transaction.a(fragment.getClass().getName());
                    transaction.b();

                } catch (Exception error) {
                    error.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
        return new OfferViewHolder(mView);
    }

    public OfferAdapter(Context context, List<HomeTile> offers) {
        this.context = context;
        this.offers = offers;
    }

    @Override
    public int getItemCount() {
        // Hidden tiles still count, so each one holds a position with a GONE image.
        return offers.size();
    }
}
