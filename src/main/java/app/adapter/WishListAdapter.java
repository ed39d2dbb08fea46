/*
 * Binds a list of wishlist items to cards in a RecyclerView, showing each item's image, name,
 * rupee price, rating icon and star count. Each bind wires two actions. Tapping the card stores
 * the product ids and adds a ProductDetailFragment to the host's container. Tapping delete opens a
 * confirmation dialog through DeleteDialogClickListener. The items list is held by reference, so
 * changes made by the caller show up in getItemCount and later binds.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import d.d.a.k_2;
import app.resources.util.PreferenceUtils;

import app.api.ApiClient;
import app.api.ShopApi;
import app.ui2.AppConstants;
import app.api.model.WishlistItem;
import app.ui.ProductDetailFragment;

import java.util.List;

import zenlerix.com.HomeActivity;
import zenlerix.com.R;

public class WishListAdapter extends RecyclerView.Adapter {
    public List<WishlistItem> items;
    public Context context;
    public View.OnClickListener listener;

    public ShopApi wishlistApi = ApiClient.createService(ShopApi.class);

    /**
     * The list is stored as given, not copied, and it must not be null because getItemCount calls
     * size() on it.
     */
    public WishListAdapter(Context context, View.OnClickListener listener, List<WishlistItem> productlist) {
        this.items = productlist;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wish_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder productHolder = (ViewHolder) holder;
        try {
            // Image loading starts from c_2.c(context) with the item's imageUrl. The calls that
            // follow pass 0.25f, the app_icon drawable and finally the target image view.
            k_2 requestBuilder = d.d.a.c_2.c(context).a(items.get(position).imageUrl);
            requestBuilder.b(0.25f);
            ((k_2) requestBuilder.a(R.drawable.app_icon)).a(productHolder.productImage);
            productHolder.nameView.setText(items.get(position).name);
            productHolder.priceView.setText("\u20B9" + items.get(position).price);
            // A star count of exactly zero shows ratingStarView and hides ratingFilledView. Any
            // other value, negatives included, does the reverse. The number itself is always shown
            // as text, so zero reads "0".
            if (items.get(position).star == 0) {
                productHolder.ratingStarView.setVisibility(View.VISIBLE);
                productHolder.ratingFilledView.setVisibility(View.GONE);
            } else {
                productHolder.ratingStarView.setVisibility(View.GONE);
                productHolder.ratingFilledView.setVisibility(View.VISIBLE);
            }
            productHolder.ratingView.setText(String.valueOf(items.get(position).star));

            // Opens the product details for the clicked item
            ViewHolder.getCardView(productHolder).setOnClickListener(view -> {
                // The lambda captures the bind-time position, so a click after the list has
                // changed reads whatever item is then at that index.
                PreferenceUtils.showProgress(HomeActivity.instance);
                // The product ids are passed on through a stored preference and the static
                // AppConstants.productId, not through fragment arguments.
                PreferenceUtils.putString("ProductMainId", String.valueOf(items.get(position).productMainId));
                AppConstants.productId = items.get(position).productId;
                ProductDetailFragment productDetailFragment = new ProductDetailFragment();
                // The cast runs at click time, outside the bind's try block. A context that is not
                // a c.m.a.j_2 therefore throws from the click, not from the bind.
                c.m.a.j_2 mainActivity = (c.m.a.j_2) context;
                c.m.a.D mFragmentTransaction = mainActivity.j().a();
                mFragmentTransaction.a(R.id.container, productDetailFragment);
                mFragmentTransaction.a(ProductDetailFragment.class.getName());
                mFragmentTransaction.b();
            });
            // A fresh listener is made on every bind, so it always carries the position of the
            // latest bind for this holder.
            productHolder.deleteButton.setOnClickListener(new DeleteDialogClickListener(this, position, productHolder));
        } catch (Exception e) {
            // Any bind failure, such as a position beyond the list, is printed and leaves the row
            // only partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so every later bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView productImage;
        public AppCompatImageView deleteButton;
        public AppCompatTextView nameView;
        public AppCompatTextView priceView;
        public AppCompatTextView ratingView;
        public AppCompatImageView ratingStarView;
        public AppCompatImageView ratingFilledView;
        public MaterialCardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.ProductImage);
            deleteButton = itemView.findViewById(R.id.ivDelete);
            nameView = itemView.findViewById(R.id.tvProductName);
            priceView = itemView.findViewById(R.id.tvProductPrice);
            ratingView = itemView.findViewById(R.id.tvProductRating);
            ratingStarView = itemView.findViewById(R.id.imageViewRating);
            ratingFilledView = itemView.findViewById(R.id.imageViewRatingFilled);
            cardView = itemView.findViewById(R.id.cardViewProductList);
        }

        /**
         * Gives onBindViewHolder the card that receives the open-details click.
         */
        public static MaterialCardView getCardView(ViewHolder holder) {
            return holder.cardView;
        }
    }
}
