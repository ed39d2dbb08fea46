/*
 * Binds ProductDetail items to recycle_view_products cards. onBindViewHolder loads imageUrl
 * through c_2, k_2 and f_2, switches between the plain and orange star by rating, and fills name,
 * category, price, maximum price and discount. The card's click handler calls clickListener, then
 * stores ProductMainId through PreferenceUtils and the product's id, stock and price in
 * AppConstants. The list, context and listener are the caller's objects, read directly at bind and
 * tap time.
 */
package app.adapter;

import android.annotation.SuppressLint;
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

import d.d.a.c_2;
import d.d.a.g.f_2;
import d.d.a.k_2;
import app.resources.util.PreferenceUtils;

import java.util.List;

import app.api.model.ProductDetail;
import app.ui2.AppConstants;

import zenlerix.com.R;

/**
 * Product card list showing image, name, category, price, struck-through max price, discount and
 * rating. A tap records the product as the current selection.
 */
public class PopularProductAdapter extends RecyclerView.Adapter<PopularProductAdapter.ProductViewHolder> {

    /**
     * Indexed on every bind, and by each card's tap handler with the position captured at bind
     * time.
     */
    public List<ProductDetail> products;
    /**
     * Only passed to c_2.c for image loads.
     */
    public Context context;
    /**
     * Shared by every card. It receives the tapped view, not the product.
     */
    public View.OnClickListener clickListener;

    public PopularProductAdapter(Context context, List<ProductDetail> productList1, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
        this.products = productList1;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false lets RecyclerView attach the card. The parent only supplies layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_view_products, viewGroup, false);
        return new ProductViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, @SuppressLint("RecyclerView") int i) {
            try {
                // These options are built on every bind and applied with 0.25f and app_icon before
                // the request targets the image view.
                f_2 requestOptions = f_2.b(d.d.a.c.b.r.a);
                k_2<Drawable> drawableTypeRequest;


                drawableTypeRequest = c_2.c(context)
                        .a(products.get(i).imageUrl);

                drawableTypeRequest.b(0.25f);
                // Passing holder.imageView ends the chain. On a reused holder this target is the
                // same view the previous row loaded into.
                drawableTypeRequest.a(requestOptions).a(R.drawable.app_icon)
                        .a(holder.imageView);
                // A star of exactly 0.0 shows only the plain star and hides the rating text and
                // orange star. Any other value shows the rating text with the orange star.
                if (products.get(i).star == 0.0) {
                    // Both branches set all three views, so a reused holder never keeps the last
                    // row's star state.
                    holder.ratingsView.setVisibility(View.GONE);
                    holder.starView.setVisibility(View.VISIBLE);
                    holder.starOrangeView.setVisibility(View.GONE);
                } else {
                    holder.ratingsView.setVisibility(View.VISIBLE);
                    holder.starOrangeView.setVisibility(View.VISIBLE);
                    holder.starView.setVisibility(View.GONE);
                }

                // Name and category are copied as they are, with no formatting.
                holder.nameView.setText(products.get(i).name);
                holder.categoryView.setText(products.get(i).category);
                // Only price gets the rupee sign. maxPrice appears as its plain string form and is
                // struck through by the holder.
                holder.priceView.setText(String.valueOf("₹" + products.get(i).price));
                // The rating text is written even when hidden, so a zero star is set but not
                // shown.
                holder.ratingsView.setText(String.valueOf(products.get(i).star));
                // discountPer gets a percent suffix, e.g. 15 shows "15%".
                holder.discountView.setText(products.get(i).discountPer + "%");
                holder.actualPriceView.setText(String.valueOf(products.get(i).maxPrice));
                // clickListener runs before ProductMainId and the AppConstants selection are
                // stored, so its onClick still sees the previous product. An exception partway
                // through is ignored and can leave the selection partly updated.
                holder.cardView.setOnClickListener(v -> {
                    try {
                        clickListener.onClick(v);
                        // ProductMainId is stored as the text form of productMainId. The other
                        // three values go to static AppConstants fields.
                        PreferenceUtils.putString("ProductMainId", String.valueOf(products.get(i).productMainId));
                        AppConstants.productId = products.get(i).id;
                        AppConstants.currentStock = products.get(i).currentStock;
                        // price is read from the field here, matching the text shown on the card.
                        AppConstants.price = products.get(i).price;
                    } catch (Exception ignored) {

                    }
                });
            } catch (Exception e) {
                // A bind failure is printed, and the views keep what was set before it.
                e.printStackTrace();
            }

    }

    @Override
    public int getItemCount() {
        // Counts every product; each one is bound.
        return products.size();
    }

    /**
     * Caches the card's views for onBindViewHolder. It is built only in onCreateViewHolder.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found once in the constructor and rebound on every onBindViewHolder call.
         */
        public AppCompatTextView categoryView;
        public AppCompatTextView nameView;
        public AppCompatImageView imageView;
        public AppCompatTextView priceView;
        public AppCompatTextView ratingsView;
        public MaterialCardView cardView;
        public AppCompatTextView discountView;
        public AppCompatTextView actualPriceView;
        public AppCompatImageView starView;
        public AppCompatImageView starOrangeView;


        public ProductViewHolder(View itemView) {
            super(itemView);
            // Each cast assumes the layout's view has that class. A different class would throw a
            // ClassCastException while the holder is created, outside any try.
            this.categoryView = (AppCompatTextView) itemView.findViewById(R.id.textviewProductCategorie);
            this.nameView = (AppCompatTextView) itemView.findViewById(R.id.textViewProductName);
            this.imageView = (AppCompatImageView) itemView.findViewById(R.id.imageviewProductImage);
            this.priceView = (AppCompatTextView) itemView.findViewById(R.id.textviewProductPrice);
            this.ratingsView = (AppCompatTextView) itemView.findViewById(R.id.textviewProductRatings);
            this.cardView = (MaterialCardView) itemView.findViewById(R.id.cardViewProducts);
            this.discountView = (AppCompatTextView) itemView.findViewById(R.id.tvProductDiscount);
            this.actualPriceView  = (AppCompatTextView) itemView.findViewById(R.id.textViewActualPrice);
            // The strike-through flag is ORed into the existing paint flags, so other flags stay
            // set. It is applied once per holder.
            this.actualPriceView.setPaintFlags(this.actualPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            this.starView  = (AppCompatImageView) itemView.findViewById(R.id.imageviewStar);
            this.starOrangeView  = (AppCompatImageView) itemView.findViewById(R.id.imageviewStarOrange);


        }
    }
}
