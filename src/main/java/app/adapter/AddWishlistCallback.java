package app.adapter;

import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import l.b_2;
import l.d_2;
import l.u;

import app.api.model.ApiResponse;
import app.api.model.ProductReview;

import zenlerix.com.R;

/**
 * Handles the add-to-wishlist reply for one heart tap. owner is the WishlistClickListener that
 * made the request.
 */
public class AddWishlistCallback implements d_2<ApiResponse<ProductReview>> {
    public final WishlistClickListener owner;

    @Override
    public void a(b_2<ApiResponse<ProductReview>> call, u<ApiResponse<ProductReview>> response) {
        if (response.b()) {
            // Both response.b() and a body code of 200 are required before addToCart runs and the
            // icon switches to the wishlist drawable.
            if (response.b != null && (response.b.code.equals(200))) {
                owner.owner.addToCart();
                owner.holder.wishlistIcon.setImageResource(R.drawable.wishlist);
            }
        }
    }

    @Override
    public void a(b_2<ApiResponse<ProductReview>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        Toast.makeText(owner.owner.context, "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
    }


    public AddWishlistCallback(WishlistClickListener owner) {
        this.owner = owner;
    }
}
