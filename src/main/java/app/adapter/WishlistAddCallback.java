package app.adapter;

import android.widget.Toast;

import app.api.model.ApiResponse;
import app.api.model.ProductReview;

import l.b_2;
import l.d_2;
import l.u;

public class WishlistAddCallback implements d_2<ApiResponse<ProductReview>> {
    public final CartAdapter owner;

    public WishlistAddCallback(CartAdapter cartAdapter) {
        owner = cartAdapter;
    }

    @Override
    public void a(b_2<ApiResponse<ProductReview>> call, u<ApiResponse<ProductReview>> response) {
        if (response.b())
            Toast.makeText(owner.context, "Added To Wishlist",
                    Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(b_2<ApiResponse<ProductReview>> call, Throwable t) {
    }
}
