/*
 * Binds each Category to a list_mobile_accessories tile. The name is set first, then the image is
 * loaded through c_2 with app_icon and f_2 options, and the card gets a CategoryClickListener
 * built from this adapter and the row index. The adapter never calls clickListener itself.
 * CategoryClickListener receives the adapter, whose public fields give it the list, context and
 * listener.
 */
package app.adapter;

import android.content.Context;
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

import java.util.List;

import app.api.model.Category;

import zenlerix.com.R;

/**
 * Category tiles. What a tap does is decided in CategoryClickListener.
 */
public class MobileAccessoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Category> categories;
    /**
     * Kept for code that holds this adapter. Nothing in this class invokes it.
     */
    public View.OnClickListener clickListener;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public MaterialCardView categoryCard;
        public AppCompatImageView categoryImage;
        public AppCompatTextView categoryName;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            categoryCard = itemView.findViewById(R.id.cardviewButton);
            categoryImage = itemView.findViewById(R.id.imageViewCategory);
            categoryName = itemView.findViewById(R.id.textviewCategories);
        }
    }

    /**
     * The argument order here is listener, list, context, unlike the other adapters in this
     * package.
     */
    public MobileAccessoryAdapter(View.OnClickListener clickListener, List<Category> categories, Context context) {
        this.categories = categories;
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Valid because onCreateViewHolder only ever returns CategoryViewHolder.
        CategoryViewHolder catHolder = (CategoryViewHolder) holder;

        // If loading fails here, the later steps are skipped, including setting the click
        // listener. A reused card then keeps the previous row's listener.
        try {
            // Set before the image load, so the name still shows if loading throws.
            catHolder.categoryName.setText(categories.get(i).getName());

            // f_2.b(r.a) is built on each bind and chained on after imageUrl and app_icon, before
            // the target view.
            f_2 options = f_2.b(r.a);
            ((k_2) c_2.c(context)
                    .a(categories.get(i).imageUrl)
                    .a(R.drawable.app_icon))
                    .a(options)
                    .a(catHolder.categoryImage);

            // A new listener is set on every bind so it carries the current position, replacing
            // the one left on a reused card.
            catHolder.categoryCard.setOnClickListener(new CategoryClickListener(this, i));

        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with false so RecyclerView attaches the tile itself.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_mobile_accessories, parent, false);
        return new MobileAccessoryAdapter.CategoryViewHolder(mView);
    }

    @Override
    public int getItemCount() {
        // One tile per category. The list is read directly, not copied.
        return categories.size();
    }
}
