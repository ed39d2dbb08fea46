/*
 * Shows ProductDetail items as list rows or grid cells and reloads them from the shop API. The
 * constructor fixes the layout type and reads the stored user once. onBindViewHolder loads the
 * image with a fresh progress drawable, fills prices, rating, stock label and wishlist icon, and
 * wires up the wishlist icon and the card. Wishlist taps go to WishlistClickListener, which gets
 * this adapter. toggleWishlist sends removeFromWishlist, and addToCart picks one of four product
 * requests from static flags on HomeFragment, SearchFragment and AppConstants, each answered
 * through a callback given this adapter.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import d.d.a.c.b.r;
import d.d.a.g.f_2;
import d.d.a.k_2;
import d.d.a.n;

import app.api.ApiClient;
import app.api.ShopApi;
import app.api.model.ProductDetail;
import app.api.model.UserProfile;
import app.ui2.AppConstants;
import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;

import java.util.List;

import app.ui.HomeFragment;
import app.ui.ProductListFragment;
import app.ui.SearchFragment;
import zenlerix.com.HomeActivity;
import zenlerix.com.R;

/**
 * Product list adapter. It shows list rows or grid cells and reloads its list through the shop API
 * once a wishlist change finishes.
 */
public class ProductListingAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list. Bind, tap and count read it directly.
     */
    public List<ProductDetail> products;
    /**
     * Shared by every card. It gets only the tapped view.
     */
    public View.OnClickListener clickListener;
    public int viewType;
    /**
     * Its id goes into every request below. If the stored JSON parses to null, each user.id read
     * throws and is printed by its catch.
     */
    public UserProfile user;
    public Context context;
    /**
     * Built once when the adapter is created and reused for every request.
     */
    public ShopApi api = ApiClient.createService(ShopApi.class);

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView productImage;
        public AppCompatTextView productName;
        public AppCompatTextView categoryView;
        public AppCompatTextView originalPriceView;
        public AppCompatTextView priceView;
        public AppCompatTextView discountView;
        public AppCompatTextView outOfStockView;
        public AppCompatRatingBar ratingBar;
        public MaterialCardView cardView;
        public AppCompatImageView wishlistIcon;
        public AppCompatImageView verifiedIcon;

        /**
         * The ids are looked up in whichever of list_product or list_product_grid was inflated, so
         * both layouts must define them.
         */
        public ProductViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardViewProductList);
            productImage = view.findViewById(R.id.ProductImage);
            wishlistIcon = view.findViewById(R.id.ivDelete);
            productName = view.findViewById(R.id.tvProductName);
            categoryView = view.findViewById(R.id.tvProductCategory);
            ratingBar = view.findViewById(R.id.ProductRating);
            priceView = view.findViewById(R.id.tvProductPrice);
            originalPriceView = view.findViewById(R.id.tvOriginalPrice);
            verifiedIcon = view.findViewById(R.id.imageViewVarified);
            discountView = view.findViewById(R.id.tvDiscount);
            // The strike-through flag is set once here because it stays on the view across
            // recycling. onBindViewHolder only changes the text.
            originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            outOfStockView = view.findViewById(R.id.tvOutOfStock);

        }

    }

    public ProductListingAdapter(Context context, View.OnClickListener callback, List<ProductDetail> products, int viewType) {
        this.clickListener = callback;
        this.products = products;
        this.viewType = viewType;
        this.context = context;
        // The user is read once, when the adapter is built. Later changes to the stored "user"
        // value are not seen until a new adapter is made.
        this.user = new Gson().fromJson(PreferenceUtils.getString("user"), UserProfile.class);
    }


    // viewType 1 shows a list row, 2 a grid cell
    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen by the constructor's viewType, not by the parameter. Only 1 and 2
        // have a layout, so the adapter must be built with one of them.
        View view = null;
        if (this.viewType == 1) {
            // Both layouts are inflated with false so RecyclerView attaches the row.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product, parent, false);
        } else if (this.viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product_grid, parent, false);
        }
        return new ProductViewHolder(view);
    }

    @SuppressLint("Range")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on onCreateViewHolder returning only ProductViewHolder.
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        // Any exception stops binding at that step. It is only printed, and the fields after it
        // keep what this holder showed before.
        try {

            // A new progress drawable is built and started on every bind, so each row animates on
            // its own.
            c.v.a.c_2 circularProgressDrawable = new c.v.a.c_2(context);
            // a(5f) and q = 30f are set before invalidateSelf, so the drawable is redrawn with
            // them before start runs.
            circularProgressDrawable.a(5f);
            circularProgressDrawable.d_4.q = 30f;
            circularProgressDrawable.invalidateSelf();
            circularProgressDrawable.start();
            // Built with 300 and true, then stored as the a field of the n created below, which is
            // passed to the builder.
            d.d.a.g.b.a_2 animationObject = new d.d.a.g.b.a_2(300, true);
            f_2 requestOptions = f_2.b(r.a);
            // The request is built in steps. The transition and the 0.25 factor are set before the
            // options and drawables are chained on. The builder is only started by the call with
            // the target view.
            k_2<Drawable> builder = d.d.a.c_2.c(context).a(products.get(position).imageUrl);
            n bitmapTransitionOptions = new d.d.a.c.d.c.c_2();
            c.w.O.a(animationObject, "Argument must not be null");
            bitmapTransitionOptions.a = animationObject;
            builder.a(bitmapTransitionOptions);
            builder.b(0.25f);
            builder = ((k_2) builder.a(requestOptions).a(R.drawable.app_icon));
            // The progress drawable is chained after app_icon. Both go into the same builder
            // before the target is set.
            builder = ((k_2) builder.a(circularProgressDrawable));

            builder.a(productViewHolder.productImage);
            // Name and category are copied as they are.
            productViewHolder.productName.setText(products.get(position).name);
            productViewHolder.categoryView.setText(products.get(position).category);
            // Only the selling price gets the rupee sign. The original price is shown as the bare
            // number with the strike-through set in the holder.
            productViewHolder.priceView.setText("₹" + products.get(position).price);
            productViewHolder.originalPriceView.setText(String.valueOf(products.get(position).maxPrice));
            // discountPer 25 shows as "25%".
            productViewHolder.discountView.setText(products.get(position).discountPer + "%");
            // star is passed straight to the rating bar, which draws it as filled stars.
            productViewHolder.ratingBar.setRating(products.get(position).star);

            // Only a stock of exactly 0 shows the out-of-stock label. Any other value, negative
            // included, hides it.
            if (products.get(position).currentStock == 0) {
                // Logs the id of each out-of-stock product under productidLog at error level, on
                // every bind.
                Log.e("productidLog", String.valueOf(products.get(position).id));

                productViewHolder.outOfStockView.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.outOfStockView.setVisibility(View.GONE);
            }

            // Both branches set the icon, so a reused holder does not keep the previous row's
            // heart.
            if (products.get(position).isInWishlist) {
                productViewHolder.wishlistIcon.setImageResource(R.drawable.wishlist);
            } else {
                productViewHolder.wishlistIcon.setImageResource(R.drawable.heartoutline);
            }
            // The tick is set on every row, whatever the product.
            productViewHolder.verifiedIcon.setImageResource(R.drawable.tick);

            // A new WishlistClickListener gets this adapter, the bind position and the holder.
            // What it does lives in that class, which can call toggleWishlist and addToCart here.
            productViewHolder.wishlistIcon.setOnClickListener(new WishlistClickListener(this, position, productViewHolder));
            // The position is captured when the row is bound. Clicks read products at that index,
            // so rows must be rebound after the list changes.
            productViewHolder.cardView.setOnClickListener(v -> {
                    try {
                        // The callback runs before ProductMainId and productId below are stored.
                        // Anything it does at once still sees the previous product's values.
                        clickListener.onClick(v);
                        // Progress is shown on HomeActivity.instance rather than on context.
                        // Nothing in this file hides it.
                        PreferenceUtils.showProgress(HomeActivity.instance);
                        PreferenceUtils.putString("ProductMainId", String.valueOf(products.get(position).productMainId));
                        // Unlike the card adapters, only productMainId and id are stored here.
                        // currentStock and price are left as they were.
                        AppConstants.productId = products.get(position).id;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per product, for both layouts.
        return products.size();
    }

    /**
     * Reloads the product list with the current price bounds. The global flags decide which
     * request runs, in this order: offer chosen, then new arrival, then a submitted search, then the
     * list type. If several flags are set, only the first one counts.
     */
    public final void addToCart() {
        // OfferListAdapter's tap sets filterApplied and clears fromNewArrival and searchSubmitted,
        // so a reload after an offer tap lands here.
        if (HomeFragment.filterApplied) {
            try {
                // Prices go in as strings: minPrice 100 and maxPrice 5000 become "100" and "5000".
                // The trailing null fills the last argument.
                api.getProductsByOfferId(HomeFragment.selectedSlug, user.id, String.valueOf(AppConstants.minPrice), String.valueOf(AppConstants.maxPrice), null)
                        .enqueue(new WishlistRefreshCallback(this));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else if(HomeFragment.fromNewArrival){
            try {
                // Uses the same slug and price strings as the offer request, but the reply goes to
                // NonEmptyProductsCallback.
                api.getNewArrivalsById(HomeFragment.selectedSlug, user.id, String.valueOf(AppConstants.minPrice), String.valueOf(AppConstants.maxPrice),null)
                        .enqueue(new NonEmptyProductsCallback(this));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (SearchFragment.searchSubmitted) {
                try {
                    // Uses searchQuery in place of a slug. The reply goes to
                    // SearchProductsCallback.
                    api.searchProducts(SearchFragment.searchQuery, user.id, String.valueOf(AppConstants.minPrice), String.valueOf(AppConstants.maxPrice),null)
                            .enqueue(new SearchProductsCallback(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            } else {
                try {
                    // listType 5 is the category list. Only that type shows the fragment's
                    // container layout.
                    if (AppConstants.listType == 5) {
                        // containerLayout is a static view. If it is null, the exception also
                        // skips getProducts, since both are in one try.
                        ProductListFragment.containerLayout.setVisibility(View.VISIBLE);
                    } else {
                        ProductListFragment.containerLayout.setVisibility(View.GONE);
                    }
                    // Here minPrice and maxPrice are passed as they are, not as strings. The list
                    // type, category id and sort type all come from AppConstants.
                    api.getProducts(AppConstants.listType, AppConstants.categoryId, AppConstants.minPrice,
                                    AppConstants.maxPrice, null, null, user.id, AppConstants.sortType, null)
                            .enqueue(new ProductsCallback(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * The argument is passed unchanged as the second value of removeFromWishlist. The reply is
     * handled by RemoveWishlistCallback.
     */
    public final void toggleWishlist(int position) {
        try {
            api.removeFromWishlist(user.id, position)
                    .enqueue(new RemoveWishlistCallback(this));
        } catch (Exception e) {
            // A throw while building or queuing the call is printed, and no callback runs then.
            e.printStackTrace();
        }
    }

}
