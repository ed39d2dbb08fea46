/*
 * The add path enqueues addToWishlist with the product and user ids and leaves the rest to
 * AddWishlistCallback. The remove path changes the icon at once and delegates to the adapter's
 * toggleWishlist.
 */
package app.adapter;

import android.view.View;

import app.resources.util.PreferenceUtils;

import zenlerix.com.R;

/**
 * Heart tap for one ProductListingAdapter row. It adds the product to the wishlist or removes it,
 * depending on isInWishlist.
 */
public class WishlistClickListener implements View.OnClickListener {
    public final ProductListingAdapter owner;
    public final int position;
    public final ProductListingAdapter.ProductViewHolder holder;

    @Override
    public void onClick(View v) {
        try {

            // Progress is shown before either branch, so the add and remove paths both start with
            // it visible.
            PreferenceUtils.showProgress(owner.context);
            // The choice uses the isInWishlist flag of the product that was at this position when
            // the listener was created.
            if (!owner.products.get(position).isInWishlist) {
                owner.api.addToWishlist(Integer.valueOf(owner.products.get(position).id), Integer.valueOf(owner.user.id)).enqueue(new AddWishlistCallback(this));
            } else {
                // The outline icon is set before toggleWishlist runs, so the row changes even if
                // that request later fails.
                holder.wishlistIcon.setImageResource(R.drawable.heartoutline);
                owner.toggleWishlist(owner.products.get(position).id);
            }
        } catch (Exception e) {
            // An exception here, for example from the id conversion, is only logged and no request
            // is sent.
            e.printStackTrace();
        }
    }

    public WishlistClickListener(ProductListingAdapter owner, int position, ProductListingAdapter.ProductViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }
}
