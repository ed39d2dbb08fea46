/*
 * Shows Category entries as cards with a name and an image, and navigates when a card is tapped. A
 * category with products sets the product-list static fields and then calls the listener the
 * caller supplied. A category without products opens a new SubCategoryFragment itself, by casting
 * the stored context to j_2. Either way, the selection reaches the next screen through static
 * fields rather than arguments.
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

import c.m.a.D;
import c.m.a.j_2;

import com.google.android.material.card.MaterialCardView;

import d.d.a.c.b.r;
import d.d.a.c_2;
import d.d.a.g.f_2;
import d.d.a.k_2;

import java.util.List;

import app.api.model.Category;
import app.ui2.AppConstants;
import app.ui.HomeFragment;
import app.ui.ProductListFragment;
import app.ui.SearchFragment;
import app.ui.SubCategoryFragment;

import zenlerix.com.R;

public class SubCategoryAdapter extends RecyclerView.Adapter {
    public List<Category> subCategories;
    public View.OnClickListener clickListener;
    public Context context;


    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView imageView;
        public AppCompatTextView nameView;
        public MaterialCardView cardView;

        public SubCategoryViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardViewSubCategory);
            imageView = view.findViewById(R.id.imageViewSubCategory);
            nameView = view.findViewById(R.id.textviewSubCategoryName);
        }
    }

    /**
     * context is used both for c_2 when binding and for the j_2 cast on tap, so it must be a j_2
     * by the time a card without products is tapped.
     */
    public SubCategoryAdapter(View.OnClickListener listener, List<Category> categories, Context context) {
        this.subCategories = categories;
        this.clickListener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sub_category, parent, false);
        return new SubCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;
        try {
            f_2 requestOptions = f_2.b(r.a);
            subCategoryViewHolder.nameView.setText(subCategories.get(position).name);
            ((k_2) c_2.c(context).a(subCategories.get(position).imageUrl).a(R.drawable.app_icon)).a(requestOptions).a(subCategoryViewHolder.imageView);
            // The listener captures position at bind time and reads subCategories again when
            // tapped.
            subCategoryViewHolder.cardView.setOnClickListener(view -> {
                if (subCategories.get(position).isContainProduct) {
                    ProductListFragment.title = subCategories.get(position).name;
                    // listType 5 with categoryId is the same pair BannerAdapter sets for a
                    // category banner with products. The three flags filterApplied, fromNewArrival
                    // and searchSubmitted are all cleared. These statics are assigned before
                    // clickListener runs.
                    AppConstants.listType = 5;
                    HomeFragment.filterApplied = HomeFragment.fromNewArrival = SearchFragment.searchSubmitted = false;
                    AppConstants.categoryId = subCategories.get(position).id;
                    clickListener.onClick(view);
                } else {
                    SubCategoryFragment fragment = new SubCategoryFragment();
                    j_2 activity = (j_2) context;
                    D transaction = activity.j().a();
                    transaction.a(R.id.container,fragment);
                    transaction.a(SubCategoryFragment.class.getName());
                    transaction.b();
                    // These two statics are assigned after b() is called on the transaction.
                    // BannerAdapter, by contrast, sets them before it creates the fragment.
                    SubCategoryFragment.selectedCategory = subCategories.get(position).slugUrl;
                    CategoryAdapter.selectedCategory = subCategories.get(position).name;
                }
            });

        } catch (Exception ex) {
            // If binding fails, the exception is printed and the row stays partly bound.
            ex.printStackTrace();
        }

    }

}
