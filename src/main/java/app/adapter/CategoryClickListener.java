/*
 * Handles a click on one category item of a MobileAccessoryAdapter at a fixed position. If that
 * category contains products, it builds a ProductListFragment, commits it through a D taken from
 * the adapter's context, and sets the static title, list type, filter flags and category id.
 * Otherwise it shows progress, stores the category's slug and name in static fields and passes the
 * click on to the adapter's own listener.
 */
package app.adapter;

import android.view.View;

import c.m.a.D;
import c.m.a.j_2;

import app.ui.HomeFragment;
import app.ui.ProductListFragment;
import app.ui.SearchFragment;
import app.ui.SubCategoryFragment;
import app.ui2.AppConstants;
import app.resources.util.PreferenceUtils;

import zenlerix.com.R;

public class CategoryClickListener implements View.OnClickListener {

    /**
     * Index into adapter.categories, fixed when the listener is built; if the list changes later,
     * a click reads whatever category then sits at this index.
     */
    public final int position;
    public final MobileAccessoryAdapter adapter;

    public CategoryClickListener(MobileAccessoryAdapter _adapter, int _position) {
        adapter = _adapter;
        position = _position;
    }

    @Override
    public void onClick(View view) {
        try {
            if (adapter.categories.get(position).isContainProduct) {
                ProductListFragment fragment = new ProductListFragment();
                // adapter.context must be a j_2; any other context makes this cast throw, and the
                // catch below prints it.
                D transaction = ((j_2) adapter.context).j().a();
                transaction.a(R.id.container, fragment);
                transaction.a(fragment.getClass().getName());
                transaction.b();
                ProductListFragment.title = adapter.categories.get(position).getName();
                AppConstants.listType = 5;
                // The chained assignment sets all three flags to false.
                HomeFragment.filterApplied = HomeFragment.fromNewArrival = SearchFragment.searchSubmitted = false;
                AppConstants.categoryId = adapter.categories.get(position).id;

            } else {
                PreferenceUtils.showProgress(adapter.context);
                SubCategoryFragment.selectedCategory = adapter.categories.get(position).slugUrl;
                // The name is written to CategoryAdapter's static field, not to one on
                // MobileAccessoryAdapter.
                CategoryAdapter.selectedCategory = adapter.categories.get(position).getName();
                // The slug and name are stored before this call, so they are already set when the
                // adapter's listener runs.
                adapter.clickListener.onClick(view);
            }
        } catch (Exception e) {
            // A failure partway through, such as an index past the list's end, leaves the steps
            // already done in place.
            e.printStackTrace();
        }
    }
}
