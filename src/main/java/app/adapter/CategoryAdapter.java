/*
 * Binds Category entries into list_categories_button cards with an image and the name with "Mobile
 * " removed. Tapping a category whose isContainProduct is true passes a new ProductListFragment
 * and R.id.container to the D object taken from the context, then publishes its title, listType
 * and categoryId as statics. Any other category publishes its slug and name as statics, shows
 * progress and hands the click to clickListener. The name shown, stored and published is always
 * the stripped one, because binding rewrites the model.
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

import c.m.a.D;
import c.m.a.j_2;

import com.google.android.material.card.MaterialCardView;

import d.d.a.c.b.r;
import d.d.a.c_2;
import d.d.a.g.f_2;
import d.d.a.k_2;

import app.api.model.Category;
import app.ui2.AppConstants;
import app.ui.ProductListFragment;
import app.ui.SubCategoryFragment;

import java.util.List;

import zenlerix.com.R;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * This static is shared by every instance. It is written on a tap for categories without
     * products, before clickListener runs, so the listener can read it.
     */
    public static String selectedCategory;
    public List<Category> categories;
    public Context context;
    public View.OnClickListener clickListener;

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView categoryName;
        public AppCompatImageView categoryImage;
        public MaterialCardView cardButton;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.textviewCategories);
            categoryImage = itemView.findViewById(R.id.imageViewCategory);
            cardButton = itemView.findViewById(R.id.cardviewButton);
        }

        /**
         * Static accessors that only return the holder's fields.
         */
        public static AppCompatImageView getCategoryImage(
                CategoryViewHolder categoryViewHolder) {
            return categoryViewHolder.categoryImage;
        }

        public static AppCompatTextView getCategoryName(
                CategoryViewHolder categoryViewHolder) {
            return categoryViewHolder.categoryName;
        }

        public static MaterialCardView getCardButton(CategoryViewHolder categoryViewHolder) {
            return categoryViewHolder.cardButton;
        }
    }

    /**
     * The list is kept by reference, and binding edits the names of its items in place.
     */
    public CategoryAdapter(Context ctx, View.OnClickListener clickListener,
                           List<Category> categories) {
        this.context = ctx;
        this.categories = categories;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_categories_button, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder.
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        try {
            f_2 requestOptions = f_2
                    .b(r.a);
            k_2<Drawable> requestBuilder = c_2.c(this.context)
                    .a(this.categories.get(position).imageUrl);
            requestBuilder.b(0.25f);
            // The placeholder drawable, the options from f_2.b(r.a) and app_icon are attached
            // before the request is pointed at the category image view.
            requestBuilder.b(R.drawable.placeholder).a(requestOptions).a(R.drawable.app_icon)
                    .a(CategoryViewHolder.getCategoryImage(categoryHolder));
            // This writes back into the model, so the shared list keeps the stripped name. Every
            // occurrence is removed, not just a prefix: "Smart Mobile Cases" becomes "Smart
            // Cases". The pattern has no regex metacharacters, so it matches literally. A null
            // name is left as it is.
            if (this.categories.get(position).name != null) {
                this.categories.get(position).name = this.
                        categories.get(position).name.
                        replaceAll("Mobile ", "");
            }
            CategoryViewHolder.getCategoryName(categoryHolder).setText(
                    this.categories.get(position).name);

            // The lambda captures the bound position and looks the category up again at click
            // time.
            CategoryViewHolder.
                    getCardButton(categoryHolder).
                    setOnClickListener(v -> {
                        try {
                            if (categories.get(position).isContainProduct) {
                                ProductListFragment fragment = new ProductListFragment();
                                // The context must be a j_2. With any other context the cast
                                // throws, the inner catch prints it, and the tap does nothing
                                // more.
                                D d = ((j_2) this.context).
                                        j().a();
                                d.a(R.id.container, fragment);
                                d.a(fragment.getClass().getName());
                                d.b();
                                // The title takes the already stripped name. These statics are
                                // written after the D calls, not before.
                                ProductListFragment.title =
                                        categories.get(position).name;
                                AppConstants.listType = 5;
                                AppConstants.categoryId = this.categories.get(position).id;
                            } else {
                                app.resources.util.PreferenceUtils.showProgress(this.context);
                                // Both selected values are set before clickListener.onClick, so
                                // whatever it starts sees this category.
                                SubCategoryFragment.selectedCategory =
                                        this.categories.get(position).slugUrl;
                                CategoryAdapter.selectedCategory =
                                        this.categories.get(position).name;
                                this.clickListener.onClick(v);
                            }
                        } catch (Exception e) {
                            // A failure inside the tap is printed and does not reach the
                            // RecyclerView.
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null categories list throws here rather than in the constructor, which stores it
        // unchecked.
        return this.categories.size();
    }


}
