/*
 * Binds ProductDetail entries into product cards: image, name, category, price with a rupee sign,
 * rating, discount percentage and a struck-through maximum price. A rating of exactly 0.0 shows
 * the plain star and hides the number; any other value shows the orange star and the number. A
 * card tap first calls the listener given to the constructor, then records the product's main id
 * in preferences and its id, stock and price in AppConstants.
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

public class ProductListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ProductDetail> products;
    /**
     * Shared by every card. It runs before the product's values are written to preferences and
     * AppConstants, so anything it reads from them at once still holds the previous product's
     * values.
     */
    public View.OnClickListener clickListener;

    public class ProductListViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView productCategory, productName, productPrice, productRatings, productDiscount, productActualPrice;
        public AppCompatImageView productImage, starIcon, starOrangeIcon;
        public MaterialCardView productCard;

        public ProductListViewHolder(View itemView) {
            super(itemView);
            productCategory = itemView.findViewById(R.id.textviewProductCategorie);
            productName = itemView.findViewById(R.id.textViewProductName);
            productImage = itemView.findViewById(R.id.imageviewProductImage);
            productPrice = itemView.findViewById(R.id.textviewProductPrice);
            productRatings = itemView.findViewById(R.id.textviewProductRatings);
            productCard = itemView.findViewById(R.id.cardViewProducts);
            productDiscount = itemView.findViewById(R.id.tvProductDiscount);
            productActualPrice = itemView.findViewById(R.id.textViewActualPrice);
            // The strike-through flag is OR-ed into the existing paint flags once per holder, so
            // other flags are kept and rebinding need not set it again.
            productActualPrice.setPaintFlags(productActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            starIcon = itemView.findViewById(R.id.imageviewStar);
            starOrangeIcon = itemView.findViewById(R.id.imageviewStarOrange);
        }
    }

    public ProductListAdapter(Context context, List<ProductDetail> products, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ProductListViewHolder.
        ProductListViewHolder viewHolder = (ProductListViewHolder) holder;

            try {
                f_2 options = f_2.b(r.a);
                k_2<Drawable> requestBuilder = c_2.c(context)
                        .a(products.get(position).imageUrl);
                // b(0.25f) is called on the builder and its return value is not kept; the chain
                // below continues from requestBuilder.
                requestBuilder.b(0.25f);
                ((k_2) requestBuilder
                        .a(options)
                        .a(R.drawable.app_icon))
                        .a(viewHolder.productImage);

                // An exact compare against 0.0F: a star of 0.0 hides the rating and orange star
                // and shows starIcon, while 4.5 shows "4.5" with the orange star. Both branches
                // set all three views because a recycled holder may carry the other state.
                if (products.get(position).getStar() == 0.0F) {
                    viewHolder.productRatings.setVisibility(View.GONE);
                    viewHolder.starIcon.setVisibility(View.VISIBLE);
                    viewHolder.starOrangeIcon.setVisibility(View.GONE);
                } else {
                    viewHolder.productRatings.setVisibility(View.VISIBLE);
                    viewHolder.starOrangeIcon.setVisibility(View.VISIBLE);
                    viewHolder.starIcon.setVisibility(View.GONE);
                }
                viewHolder.productName.setText(products.get(position).name);
                viewHolder.productCategory.setText(products.get(position).category);
                // The text is "₹" followed by the string form of getPrice().
                viewHolder.productPrice.setText(String.valueOf("₹" + products.get(position).getPrice()));
                viewHolder.productRatings.setText(String.valueOf(products.get(position).getStar()));
                // A discountPer of 20 shows as "20%".
                viewHolder.productDiscount.setText(products.get(position).discountPer + "%");
                // maxPrice is shown as its plain string form, struck through by the flag set when
                // the holder was made.
                viewHolder.productActualPrice.setText(String.valueOf(products.get(position).maxPrice));

                // The listener captures the bind-time position, so later changes to the list
                // without a rebind shift which product a tap records.
                viewHolder.productCard.setOnClickListener(view -> {
                    try {
                        // The caller's listener gets the tapped card view; the product values are
                        // stored only after it returns.
                        clickListener.onClick(view);
                        PreferenceUtils.putString("ProductMainId", String.valueOf(products.get(position).productMainId));
                        AppConstants.productId = products.get(position).id;
                        AppConstants.currentStock = products.get(position).currentStock;
                        AppConstants.price = products.get(position).getPrice();

                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                });
            } catch (Exception e) {
                // An exception partway through leaves the remaining views with whatever an earlier
                // binding of this recycled holder put there.
                e.printStackTrace();
            }
        }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_view_products, viewGroup, false);
        return new ProductListViewHolder(mView);
    }

    @Override
    public int getItemCount() {
        // A null list throws here, before any row is bound.
        return products.size();
    }
}
