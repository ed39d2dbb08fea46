/*
 * Shows the sub-categories of one category. The category to request comes from the static
 * selectedCategory, which callers such as BottomNavListener set before showing the fragment; the
 * toolbar title comes from CategoryAdapter.selectedCategory. Building the view inflates the
 * layout, wires the back arrow and queues api.getCategory with a SubCategoryCallback for this
 * fragment. getSubCategoryRecycler lets that callback reach the list.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;

import zenlerix.com.R;

public class SubCategoryFragment extends BaseFragment {

    /**
     * Static, so the value is shared by every SubCategoryFragment and survives between instances.
     */
    public static String selectedCategory;
    public RecyclerView subCategoryRecycler;


    @Override
    public void F() {
        // Sets the base flag directly instead of calling super.
        F_2 = true;
    }
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sub_category, container, false);

        subCategoryRecycler=view.findViewById(R.id.recycleViewSubCategory);

        Toolbar toolbar=view.findViewById(R.id.toolbar);
        // The title and the requested category are read from two different static fields.
        toolbar.setTitle(CategoryAdapter.selectedCategory);
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(v-> {
            // Resets the shared category to "mobile-accessories" before going back, so the next
            // instance opened without a caller setting the field requests that category.
            selectedCategory="mobile-accessories";
            i().onBackPressed();
        });



        // Any exception while building or queuing the request is printed and the view is still
        // returned, just without data.
        try {
            api.getCategory(SubCategoryFragment.selectedCategory).enqueue(new SubCategoryCallback(this));


        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;

    }

    /**
     * Static accessor for SubCategoryCallback, which receives only the fragment.
     */
    public static RecyclerView getSubCategoryRecycler(SubCategoryFragment fragment) {
        return fragment.subCategoryRecycler;
    }
}
