/*
 * Turns each ProductDetail in products into a recycle_view_products card. onCreateViewHolder
 * inflates the layout, ProductViewHolder finds its views once, and onBindViewHolder loads the
 * image with Glide and fills the text and star views for the row's position. The list, context and
 * listener are the caller's own objects, read at bind and tap time. A tap calls
 * onItemClickListener and then writes ProductMainId through PreferenceUtils, and productId,
 * currentStock and price to static AppConstants fields shared with other screens.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;

import app.resources.util.PreferenceUtils;
import app.api.model.ProductDetail;
import app.ui2.AppConstants;

import java.util.List;

import zenlerix.com.R;

/**
 * Shows products as cards. Tapping a card runs the supplied listener, then stores the tapped
 * product's ids, stock and price for later screens.
 */
public class BestSellerAdapter extends RecyclerView.Adapter<BestSellerAdapter.ProductViewHolder> {
    /**
     * The caller's list, not a copy. getItemCount, every bind and every tap index into it
     * directly, so a change shows only after RecyclerView is notified and rebinds.
     */
    public List<ProductDetail> products;
    /**
     * Used only as the owner passed to Glide.with when loading images.
     */
    public Context context;
    /**
     * One listener serves all rows. It is handed the tapped card view, never the product or its
     * position.
     */
    public View.OnClickListener onItemClickListener;

    public BestSellerAdapter(Context context, List<ProductDetail> products, View.OnClickListener onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
        this.context = context;
        this.products = products;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot lets RecyclerView attach the row itself.
        View view = inflater.inflate(R.layout.recycle_view_products, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
            // Any exception during binding is printed, and the row keeps whatever it last showed.
            try {
                // DiskCacheStrategy.ALL keeps both the fetched image and its resized form in
                // Glide's disk cache, so rows scrolled back into view load from disk.
                RequestOptions options = RequestOptions
                        .diskCacheStrategyOf(DiskCacheStrategy.ALL);
                RequestBuilder<Drawable> req = Glide.with(context)
                        .load(products.get(position).imageUrl);
                // Requests a quarter-size version of the same image to show while the full one
                // loads.
                req.thumbnail(0.25F);
                // into starts the load. On a reused holder Glide first cancels the request still
                // bound to that ImageView, so a late image cannot land in the wrong row.
                req.apply(options)
                        .placeholder(R.drawable.app_icon)
                        .into(holder.imageView);

                // Both branches set all three views because holders are reused across rows. A zero
                // rating shows the plain star with no number; any other value shows the number
                // with the orange star.
                if (products.get(position).star==0){
                    holder.ratingView.setVisibility(View.GONE);
                    holder.starView.setVisibility(View.VISIBLE);
                    holder.starOrangeView.setVisibility(View.GONE);
                }
                else {
                    holder.ratingView.setVisibility(View.VISIBLE);
                    holder.starOrangeView.setVisibility(View.VISIBLE);
                    holder.starView.setVisibility(View.GONE);
                }


                holder.nameView.setText(products.get(position).name);
                holder.categoryView.setText(products.get(position).category);
                // For example, price 499 shows as "₹499". The struck-through maximum price gets no
                // sign.
                holder.priceView.setText(String.valueOf("₹"+products.get(position).price));
                // The rating text is set in both cases. For a zero rating it is written but hidden
                // by the branch above.
                holder.ratingView.setText(String.valueOf(products.get(position).star));
                // maxPrice is shown as its plain string form. The strike-through comes from the
                // holder constructor, not from here.
                holder.actualPriceView.setText(String.valueOf(products.get(position).maxPrice));
                // For example, discountPer 20 shows as "20%".
                holder.discountView.setText(products.get(position).discountPer+"%");
                // The listener runs before the values below are stored. Anything it reads from
                // AppConstants at that moment still holds the previously tapped product.
                holder.cardView.setOnClickListener(view -> {
                    // position is the one captured at this bind, so the tap reads whatever item
                    // sits at that index in products when tapped.
                    try {
                        onItemClickListener.onClick(view);
                        // Only ProductMainId goes through PreferenceUtils, as text. The id, stock
                        // and price below go into static fields.
                        PreferenceUtils.putString("ProductMainId", String.valueOf(products.get(position).productMainId));
                        AppConstants.productId = products.get(position).id;
                        AppConstants.currentStock = products.get( position ).currentStock;
                        AppConstants.price = products.get(position).price;
                    }
                    catch (Exception e){
                        // A throw from the listener or from any store is printed. Values written
                        // before it stay written.
                        e.printStackTrace();
                    }
                });
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Looks up the row's views once per holder so binding does not search the layout again.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled once in the constructor and reused each time this holder is rebound to another
         * row.
         */
        public AppCompatTextView categoryView, nameView, priceView,ratingView,actualPriceView, discountView;
        public AppCompatImageView imageView,starOrangeView,starView;
        public MaterialCardView cardView;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must all exist in recycle_view_products. A missing one leaves its field
            // null and makes the matching step in onBindViewHolder throw into its catch.
            categoryView = itemView.findViewById(R.id.textviewProductCategorie);
            nameView = itemView.findViewById(R.id.textViewProductName);
            imageView = itemView.findViewById(R.id.imageviewProductImage);
            priceView = itemView.findViewById(R.id.textviewProductPrice);
            ratingView = itemView.findViewById(R.id.textviewProductRatings);
            cardView=itemView.findViewById(R.id.cardViewProducts);
            actualPriceView=itemView.findViewById(R.id.textViewActualPrice);
            // OR keeps the flags the view already has and adds strike-through once, at creation.
            actualPriceView.setPaintFlags(actualPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountView=itemView.findViewById(R.id.tvProductDiscount);
            starView=itemView.findViewById(R.id.imageviewStar);
            starOrangeView=itemView.findViewById(R.id.imageviewStarOrange);
        }
    }
}
