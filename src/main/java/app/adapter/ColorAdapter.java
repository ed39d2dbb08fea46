/*
 * Shows a product's color variants as swatches in a RecyclerView. The row matching
 * AppConstants.selectedColorId is marked with a black background. Each swatch gets its own
 * ColorClickListener, which reads this adapter's colors and clickListener when tapped.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.api.model.ProductDetail;
import app.ui2.AppConstants;

import zenlerix.com.R;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    /**
     * Read by ColorClickListener by position, so the list and the bound positions must stay in
     * step.
     */
    public List<ProductDetail> colors;
    public View.OnClickListener clickListener;

    /**
     * The context argument is not stored; rows inflate from the parent ViewGroup's context
     * instead.
     */
    public ColorAdapter(Context context, List<ProductDetail> colors1, View.OnClickListener clickListener) {
        this.colors = colors1;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_product_color, viewGroup, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, @SuppressLint("RecyclerView") int i) {
        try {
            // A matching row gets the selected background; every other row has it cleared.
            if(AppConstants.selectedColorId == colors.get(i).colorId) {
                holder.layout.setBackgroundResource(R.drawable.color_black);
            } else {
                holder.layout.setBackgroundResource(0);
            }
            // A null colorCode skips the call, so the swatch keeps whatever background the view
            // already had.
            if(colors.get(i).colorCode != null) {
                // colorCode is stored without the leading hash, which is added here so
                // Color.parseColor accepts it; for example "FF0000" becomes "#FF0000". A malformed
                // code throws IllegalArgumentException, which the catch below logs.
                holder.colorImage.setBackgroundColor(Color.parseColor("#"+colors.get(i).colorCode));
            }
            // A new listener is created on every bind, capturing the position i that is being
            // bound.
            holder.colorImage.setOnClickListener(new ColorClickListener(this,i));
        } catch (Exception e) {
            // Any exception only skips the rest of this row's binding; other rows still bind.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // colors must not be null, or the RecyclerView's item count query throws.
        return colors.size();
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView colorImage;
        public ConstraintLayout layout;

        public ColorViewHolder(View itemView) {
            super(itemView);
            // Both views must exist in list_product_color, or the casts yield null fields and
            // binding throws into the catch.
            this.colorImage = (AppCompatImageView) itemView.findViewById(R.id.imageViewColor);
            this.layout = (ConstraintLayout) itemView.findViewById(R.id.constraint_layout);
        }
    }
}
