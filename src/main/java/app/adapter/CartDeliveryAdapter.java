/*
 * Binds CartItem rows from list_cart_delivery_layout with image, name, rupee price and quantity.
 * The add-to-cart view is hidden, so rows offer only plus, minus and delete. The three click
 * handlers are separate classes that keep the adapter and the holder. At click time they read the
 * holder's current position and the adapter's public cartItems and listener fields, so no position
 * is captured at bind, unlike in CartAdapter.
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

import d.d.a.c_2;
import d.d.a.k_2;

import app.api.ApiClient;
import app.api.ShopApi;
import app.api.model.CartItem;
import app.api.model.ShippingAddress;
import app.api.model.UserProfile;
import app.listener.CartItemCallback;

import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;

import java.util.List;

import zenlerix.com.R;

/**
 * Cart rows for the delivery screen. The minus, plus and delete buttons report the row's item to
 * listener with action codes 1, 2 and 3. The adapter's own onItemAction is empty, so passing this
 * adapter as listener would ignore every action.
 */
public class CartDeliveryAdapter extends RecyclerView.Adapter
        implements CartItemCallback {

    public Context context;
    /**
     * Click handlers index this list with the holder's adapter position, so it must match what the
     * RecyclerView was last told about. If it does not, a tap reports the wrong item.
     */
    public List<CartItem> cartItems;
    /**
     * This is read on every click rather than copied into the handlers, so assigning a new
     * listener also redirects rows that are already bound.
     */
    public CartItemCallback listener;

    /**
     * The class is non-static and package-private, so handlers in this package can name it, and
     * each holder stays tied to its adapter.
     */
    class CartDeliveryViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView productImage;
        public AppCompatImageView deleteButton;
        public AppCompatTextView productName;
        public AppCompatTextView productPrice;
        public AppCompatTextView plusButton;
        public AppCompatTextView minusButton;
        public AppCompatTextView countText;
        public AppCompatTextView addToCartButton;

        public CartDeliveryViewHolder(View itemView) {
            super(itemView);
            this.productImage = itemView.
                    findViewById(R.id.imageviewProductImage);
            this.deleteButton = itemView.
                    findViewById(R.id.ivDelete);
            this.productName = itemView.
                    findViewById(R.id.tvProductName);
            this.productPrice = itemView.
                    findViewById(R.id.tvProductPrice);
            this.plusButton = itemView.
                    findViewById(R.id.plus);
            this.minusButton = itemView.
                    findViewById(R.id.minus);
            this.countText = itemView.
                    findViewById(R.id.count);
            this.addToCartButton = itemView.
                    findViewById(R.id.textviewAddtocart);
            // The view is hidden at creation rather than on bind. Every holder comes through this
            // constructor, so no bound row shows it.
            this.addToCartButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only context, list and listener are kept, and the list is stored as passed, not copied.
     */
    public CartDeliveryAdapter(Context ctx,
                               List<CartItem> itemsCart,
                               CartItemCallback listener,
                               ShippingAddress shippingAddress) {
        ShopApi apiService = ApiClient.createService(
                ShopApi.class);
        UserProfile user = new Gson().fromJson(
                PreferenceUtils.getString("user"), UserProfile.class);
        this.context = ctx;
        this.cartItems = itemsCart;
        this.listener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        return new CartDeliveryViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_cart_delivery_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(
            @NonNull final RecyclerView.ViewHolder holder, final int position) {
        CartDeliveryViewHolder cartHolder = (CartDeliveryViewHolder) holder;
        try {
            // The item is fetched once and reused for every field below.
            CartItem cartItem = this.cartItems.get(
                    position);
            k_2<Drawable> requestBuilder = c_2.c(
                    this.context).a(cartItem.imageUrl);
            requestBuilder.b(0.25f);
            requestBuilder.a(R.drawable.app_icon).a(
                    cartHolder.productImage);
            cartHolder.productName.setText(cartItem.name);
            cartHolder.productPrice.setText("\u20B9" + cartItem.price);
            cartHolder.countText.setText(String.valueOf(cartItem.quantity));
            // Fresh handlers are set on each bind. They hold the holder, not the position, so a
            // recycled or shifted row still resolves its current item when tapped.
            cartHolder.minusButton.
                    setOnClickListener(new DecreaseClickListener(this, cartHolder));
            cartHolder.plusButton.
                    setOnClickListener(new IncreaseClickListener(this, cartHolder));
            cartHolder.deleteButton.
                    setOnClickListener(new RemoveClickListener(this, cartHolder));
        } catch (Exception e) {
            // Exceptions while binding are printed, and the row keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.cartItems.size();
    }

    @Override
    public void onItemAction(CartItem item, int action) {
    }
}
