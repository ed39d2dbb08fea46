/*
 * Binds ProductDetail items to recycle_view_products cards. The adapter is declared without a
 * holder type, so onCreateViewHolder returns a ProductViewHolder and onBindViewHolder casts back
 * to it. Binding builds the image load through c_2, f_2 and k_2 with the row's imageUrl, 0.25f and
 * app_icon, then fills the texts, the star views and the card's click handler. A tap hands the
 * view to clickListener and then records the product through PreferenceUtils and AppConstants.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import d.d.a.c.b.r;
import d.d.a.c_2;
import d.d.a.g.f_2;
import d.d.a.k_2;
import app.resources.util.PreferenceUtils;

import java.util.List;

import app.api.model.ProductDetail;
import app.ui2.AppConstants;

import zenlerix.com.R;

/**
 * Product cards. A tap calls the supplied listener, then stores the chosen product's ids, stock
 * and price in shared static fields for the next screen.
 */
public class FeaturedProductAdapter extends RecyclerView.Adapter {

    /**
     * Passed to c_2.c each time an image load is built.
     */
    public Context context;
    /**
     * The caller's list itself, indexed on every bind, tap and count.
     */
    public List<ProductDetail> products;
    /**
     * Shared by all cards and called with the tapped view only.
     */
    public View.OnClickListener clickListener;

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView productCategory, productName, productPrice, productRatings, productDiscount, productActualPrice;
        public AppCompatImageView productImage, starIcon, starOrangeIcon;
        public MaterialCardView productCard;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productCategory = itemView.findViewById(R.id.textviewProductCategorie);
            productName = itemView.findViewById(R.id.textViewProductName);
            productImage = itemView.findViewById(R.id.imageviewProductImage);
            productPrice = itemView.findViewById(R.id.textviewProductPrice);
            productRatings = itemView.findViewById(R.id.textviewProductRatings);
            productCard = itemView.findViewById(R.id.cardViewProducts);
            productDiscount = itemView.findViewById(R.id.tvProductDiscount);
            productActualPrice = itemView.findViewById(R.id.textViewActualPrice);
            // The strike-through flag is set once, when the holder is created. It stays on the
            // view across rebinds.
            productActualPrice.setPaintFlags(productActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            starIcon = itemView.findViewById(R.id.imageviewStar);
            starOrangeIcon = itemView.findViewById(R.id.imageviewStarOrange);
        }
    }

    public FeaturedProductAdapter(Context context, List<ProductDetail> products, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder always creates ProductViewHolder. Any
        // other holder type would throw here, before the try.
        ProductViewHolder itemViewHolder = (ProductViewHolder) holder;

            // If any step below throws, the trace is printed and the row is left part-way bound.
            try {
                // f_2.b is called with r.a on each bind. The result is chained onto the request
                // below with the app_icon drawable before the target view is passed in.
                f_2 options = f_2.b(r.a);
                k_2<Drawable> requestBuilder = c_2.c(context)
                        .a(products.get(position).imageUrl);
                requestBuilder.b(0.25f);
                ((k_2) requestBuilder
                        .a(options)
                        .a(R.drawable.app_icon))
                        .a(itemViewHolder.productImage);

                // A star value of exactly 0.0 counts as unrated: the number is hidden and the
                // plain star is shown. Both branches set all three views, so a reused holder does
                // not keep the previous row's state.
                if (products.get(position).getStar() == 0.0F) {
                    itemViewHolder.productRatings.setVisibility(View.GONE);
                    itemViewHolder.starIcon.setVisibility(View.VISIBLE);
                    itemViewHolder.starOrangeIcon.setVisibility(View.GONE);
                } else {
                    itemViewHolder.productRatings.setVisibility(View.VISIBLE);
                    itemViewHolder.starOrangeIcon.setVisibility(View.VISIBLE);
                    itemViewHolder.starIcon.setVisibility(View.GONE);
                }
                itemViewHolder.productName.setText(products.get(position).name);
                itemViewHolder.productCategory.setText(products.get(position).category);
                // Price is read through getPrice here and at tap time. A price of 499 shows as
                // "₹499".
                itemViewHolder.productPrice.setText(String.valueOf("₹" + products.get(position).getPrice()));
                // getStar is read again for the text, so the number shown is the same value the
                // zero check used.
                itemViewHolder.productRatings.setText(String.valueOf(products.get(position).getStar()));
                itemViewHolder.productDiscount.setText(products.get(position).discountPer + "%");
                // maxPrice appears without the rupee sign and is struck through by the flag set in
                // ProductViewHolder.
                itemViewHolder.productActualPrice.setText(String.valueOf(products.get(position).maxPrice));
                // position is fixed when the row is bound, but products.get(position) runs at tap
                // time. If the list changes without a rebind, the tap reads whatever item is now
                // at that index.
                itemViewHolder.productCard.setOnClickListener(view -> {
                    try {
                        // The listener runs before the static fields below are written. Anything
                        // it reads from them at once still holds the previous selection.
                        clickListener.onClick(view);
                        // productMainId is stored as text under ProductMainId. id, currentStock
                        // and the price follow as static fields.
                        PreferenceUtils.putString("ProductMainId", String.valueOf(products.get(position).productMainId));
                        AppConstants.productId = products.get(position).id;
                        AppConstants.currentStock = products.get(position).currentStock;
                        AppConstants.price = products.get(position).getPrice();
                    } catch (Exception error) {
                        // Any failure is printed, and fields written before it keep their new
                        // values.
                        error.printStackTrace();
                    }
                });

            } catch (Exception e) {
                // A bind failure only prints the trace. No fallback content is set.
                e.printStackTrace();
            }
        }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same recycle_view_products layout as the other product adapters, so
        // ProductViewHolder's ids must match it. Passing false leaves attaching to RecyclerView.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_view_products, parent, false);
        return new ProductViewHolder(mView);
    }

    @Override
    public int getItemCount() {
        // One row per item in products.
        return products.size();
    }
}
