package app.adapter;

import android.widget.Toast;

import app.api.model.ApiResponse;
import app.api.model.ProductReview;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishlistAddCallback implements Callback<ApiResponse<ProductReview>> {
    public final CartAdapter owner;

    public WishlistAddCallback(CartAdapter cartAdapter) {
        owner = cartAdapter;
    }

    @Override
    public void onResponse(Call<ApiResponse<ProductReview>> call, Response<ApiResponse<ProductReview>> response) {
        if (response.isSuccessful())
            Toast.makeText(owner.context, "Added To Wishlist",
                    Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<ApiResponse<ProductReview>> call, Throwable t) {
    }
}
