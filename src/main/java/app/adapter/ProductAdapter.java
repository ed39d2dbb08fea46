/*
 * Binds ProductDetail entries into recycle_view_products cards showing image, name, category,
 * rupee price, a struck-through max price, discount percent and a star rating. A rating of exactly
 * zero hides the number and shows starImage; any other rating shows the number with
 * starOrangeImage. Tapping a card calls clickListener, then records the product's id through a
 * preference and its productId, stock and price in AppConstants statics.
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

import app.api.model.ProductDetail;
import app.ui2.AppConstants;

import java.util.List;

import zenlerix.com.R;

public class ProductAdapter extends RecyclerView.Adapter {

    public Context context;
    public View.OnClickListener clickListener;
    public List<ProductDetail> products;

    /**
     * The list is kept by reference, not copied.
     */
    public ProductAdapter(List<ProductDetail> products, Context ctx,
                          View.OnClickListener clickListener) {
        this.products = products;
        this.context = ctx;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_view_products, parent, false);
        return new ProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only makes ProductViewHolder.
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        try {
            f_2 requestOptions = f_2.b(r.a);
            k_2<Drawable> requestBuilder = c_2.c(this.context).a(
                    this.products.get(position).imageUrl);
            requestBuilder.b(0.25f);
            // The options from f_2.b(r.a) and app_icon are attached before the request targets
            // productImage.
            requestBuilder.a(requestOptions).a(R.drawable.app_icon)
                    .a(productHolder.productImage);
            // This is an exact float compare, so only a star of 0.0 takes this branch. For
            // example, 4.5 shows "4.5" with starOrangeImage, and 0 shows starImage alone. Both
            // branches set all three views because holders are reused.
            if (this.products.get(position).star == 0.0f) {
                productHolder.ratingText.setVisibility(View.GONE);
                productHolder.starImage.setVisibility(View.VISIBLE);
                productHolder.starOrangeImage.setVisibility(View.GONE);
            } else {
                productHolder.ratingText.setVisibility(View.VISIBLE);
                productHolder.starOrangeImage.setVisibility(View.VISIBLE);
                productHolder.starImage.setVisibility(View.GONE);
            }
            productHolder.productNameText.setText(this.products.get(position).name);
            productHolder.categoryText.setText(this.products.get(position).category);
            // The text is the rupee sign U+20B9 followed by the string form of price.
            productHolder.priceText.setText(String.valueOf("\u20B9" + this.products.get(position).price));
            productHolder.ratingText.setText(String.valueOf(this.products.get(position).star));
            // maxPrice is shown without the rupee sign. The strike-through comes from the holder,
            // which set it when it was created.
            productHolder.actualPriceText.setText(String.valueOf(this.products.get(position).maxPrice));
            // The discount is followed by a percent sign, so 20 reads "20%".
            productHolder.discountText.setText(this.products.get(position).discount + "%");

            // The lambda keeps the bound position and reads the product again at tap time.
            productHolder.productCard.setOnClickListener(v -> {
                try {
                    // clickListener runs before the values below are stored, so code it runs
                    // immediately still sees the previous product's values.
                    this.clickListener.onClick(v);
                    // Two different identifiers are recorded. id goes through PreferenceUtils.putString under the key
                    // "ProductMainId", and productId goes into AppConstants.
                    PreferenceUtils.putString("ProductMainId",
                            String.valueOf(this.products.get(position).id));
                    // productId, stock and price go into static fields shared across the app, so
                    // each tap overwrites the last tapped product's values.
                    AppConstants.productId = this.products.get(position).productId;
                    AppConstants.currentStock = this.products.get(position).currentStock;
                    AppConstants.price = this.products.get(position).price;
                } catch (Exception e) {
                    // A failure while handling the tap is printed, and the values after it stay as
                    // they were.
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {


        public AppCompatTextView categoryText;
        public AppCompatTextView productNameText;
        public AppCompatImageView productImage;
        public AppCompatTextView priceText;
        public AppCompatTextView ratingText;
        public AppCompatTextView actualPriceText;
        public AppCompatTextView discountText;
        public AppCompatImageView starImage;
        public AppCompatImageView starOrangeImage;
        public MaterialCardView productCard;

        public ProductViewHolder(View itemView) {
            super(itemView);
             categoryText = itemView.findViewById(R.id.textviewProductCategorie);
             productNameText = itemView.findViewById(R.id.textViewProductName);
             productImage = itemView.findViewById(R.id.imageviewProductImage);
             priceText = itemView.findViewById(R.id.textviewProductPrice);
             ratingText = itemView.findViewById(R.id.textviewProductRatings);
             productCard = itemView.findViewById(R.id.cardViewProducts);
             actualPriceText = itemView.findViewById(R.id.textViewActualPrice);
             // The strike-through is set once per created view. OR-ing keeps the paint flags
             // already present, and a recycled view keeps the flag.
             actualPriceText.setPaintFlags(this.actualPriceText.getPaintFlags() | Paint
                            .STRIKE_THRU_TEXT_FLAG);
             discountText = itemView.findViewById(R.id.tvProductDiscount);
             starImage = itemView.findViewById(R.id.imageviewStar);
             starOrangeImage = itemView.findViewById(R.id.imageviewStarOrange);
        }

    }
 }
