/*
 * Binds a list of CartItem into list_cart_layout rows that show image, name, rupee price, quantity
 * and seller name. Each row's plus, minus, delete and add-to-cart views get a listener built from
 * this adapter, the bound position and the holder. Each instance creates its own ShopApi service
 * and parses the "user" preference into a UserProfile when it is constructed. The static loadCart
 * uses that service and profile to request the cart for the user's id.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ShopApi;
import app.api.model.CartItem;
import app.api.model.UserProfile;
import app.ui.CartFragment;

import d.d.a.c_2;
import d.d.a.k_2;
import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;

import java.util.List;

import zenlerix.com.R;

public class CartAdapter extends RecyclerView.Adapter {

    public View.OnClickListener clickListener;
    public int position;

    /**
     * enqueue returns at once, and the reply goes later to a CartTotalCallback that holds the
     * adapter passed in.
     */
    public static void loadCart(CartAdapter cartAdapter) {
        cartAdapter.apiService.getCart(cartAdapter.user.id)
                .enqueue(new CartTotalCallback(cartAdapter));
    }

    /**
     * This is an inner, non-static class, so each holder is tied to the adapter instance that
     * created it. Its views are looked up once per inflated row, not on every bind.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView productImage;
        public AppCompatTextView productName;
        public AppCompatTextView productPrice;
        public AppCompatTextView plusButton;
        public AppCompatTextView minusButton;
        public AppCompatTextView countText;
        public AppCompatTextView addToCartButton;
        public AppCompatImageView deleteButton;
        public AppCompatTextView sellerName;

        public CartViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.imageviewProductImage);
            deleteButton = itemView.findViewById(R.id.ivDelete);
            productName = itemView.findViewById(R.id.tvProductName);
            productPrice = itemView.findViewById(R.id.tvProductPrice);
            sellerName = itemView.findViewById(R.id.tvSellerName);
            plusButton = itemView.findViewById(R.id.plus);
            minusButton = itemView.findViewById(R.id.minus);
            countText = itemView.findViewById(R.id.count);
            addToCartButton = itemView.findViewById(R.id.textviewAddtocart);

        }
    }

    public Context context;


    public List<CartItem> items;
    /**
     * Field initializers run before the constructor body, so apiService and user exist on every
     * instance. user holds the preference as it was stored at construction and is not read again
     * later.
     */
    public ShopApi apiService = ApiClient.createService(ShopApi.class);
    public UserProfile user = new Gson().fromJson(
            PreferenceUtils.getString("user"), UserProfile.class);


    /**
     * The list is kept by reference, not copied, so getItemCount and binding see the caller's
     * later edits to it.
     */
    public CartAdapter(Context ctx, CartFragment cartFragment,
                       View.OnClickListener clickListener, List<CartItem> items) {
        this.context = ctx;
        this.clickListener = clickListener;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_cart_layout, parent, false);

        return new CartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 final int position) {
        // The cast holds because onCreateViewHolder only creates CartViewHolder rows.
        final CartViewHolder cartHolder = (CartViewHolder) holder;
        // Any exception while binding, such as an out-of-range position, is printed and leaves the
        // row showing whatever it held before.
        try {
            k_2<Drawable> requestBuilder = c_2.c(this.context)
                    .a(this.items.get(position).imageUrl);
            requestBuilder.b(0.25f);
            requestBuilder.a(R.drawable.app_icon).a(cartHolder.productImage);

            cartHolder.productName.setText(this.
                    items.get(position).name);
            // The text is the rupee sign U+20B9 followed by the string form of price.
            cartHolder.productPrice.setText("\u20B9" + this
                    .items.get(position).price);
            // String.valueOf keeps a numeric quantity from being taken as a string resource id by
            // setText(int).
            cartHolder.countText.setText(String.valueOf(
                    this.items.get(position).quantity));
            cartHolder.sellerName.setText("Seller Name: " + this.
                    items.get(position).sellerName);

            // Listeners receive the position as it was at bind time. After items are inserted,
            // removed or moved, the row must be rebound for its buttons to act on the right entry.
            cartHolder.plusButton.setOnClickListener(new QuantityIncreaseListener
                    (this, position, cartHolder));
            cartHolder.minusButton.setOnClickListener(new QuantityDecreaseListener
                    (this, position, cartHolder));
            cartHolder.deleteButton.setOnClickListener(new ShowDeleteDialogListener
                    (this, position, cartHolder));
            cartHolder.addToCartButton.setOnClickListener(new CartWishlistClickListener
                    (this, position, cartHolder));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
