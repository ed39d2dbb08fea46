package app.adapter;

import android.util.Log;
import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import l.b_2;
import l.d_2;
import l.u;

import app.api.model.ApiResponse;

/**
 * Handles the remove-from-wishlist reply for ProductAdapter4.
 */
public class RemoveWishlistCallback implements d_2<ApiResponse<String>> {
    public final ProductAdapter4 owner;

    @Override
    public void a(b_2<ApiResponse<String>> call, u<ApiResponse<String>> response) {
        if(response.b()) {
            // addToCart on the owner runs before the confirmation toast.
            owner.addToCart();
            Toast.makeText(owner.context, "Removed from wishlist", Toast.LENGTH_SHORT).show();
        }
        // hideProgress runs for every response, whether or not b() is true, and on failure.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void a(b_2<ApiResponse<String>> call, Throwable t) {
        Log.e("removefromwishlist", String.valueOf(t.getMessage()));
        PreferenceUtils.hideProgress();
        Toast.makeText(owner.context,"Something Went Wrong. Please Contact Administrator",Toast.LENGTH_SHORT).show();
    }

    public RemoveWishlistCallback(ProductAdapter4 owner) {
        this.owner = owner;
    }
}
