/*
 * Builds HomeFragment's category grid, three columns wide, from a paged category result. A
 * successful, non-empty page gets a new CategoryAdapter whose item clicks open
 * SubCategoryFragment. An unsuccessful status or a failed call shows the generic administrator
 * message. Both handlers hide the progress indicator at the end.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import c.i.i.v;

import app.adapter.CategoryAdapter;
import app.api.model.Category;
import app.api.model.PagedResult;
import app.resources.util.PreferenceUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<PagedResult<Category>> {

    public final HomeFragment fragment;

    public CategoryCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<Category>> call, Response<PagedResult<Category>> response) {
        if (response.isSuccessful()) {
            // A successful but empty page leaves whatever adapter the grid already had.
            if (!response.body().values.isEmpty())
            {
                List <Category>categories =response.body().values ;
                // The click listener passes no category to SubCategoryFragment. That fragment
                // reads the category from static fields when its view is built.
                CategoryAdapter adapter = new CategoryAdapter
                        (fragment.i(),
                                v->fragment.showFragment(new SubCategoryFragment(),null),categories);

                // A span count of 3 lays the categories out three per row, so 7 categories fill
                // rows of 3, 3 and 1.
                HomeFragment.getCategoryList(fragment).setLayoutManager(new GridLayoutManager
                        (fragment.i(), 3));

                HomeFragment.getCategoryList(fragment).setAdapter(adapter);
                v.c(HomeFragment.getCategoryList(fragment), false);
            }
        }
        else{
            // Only a false response.isSuccessful() shows the error. An empty list leaves the grid unchanged.
            fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
        // Reached after both branches, so an error status clears progress as well.
        PreferenceUtils.hideProgress();

    }

    @Override
    public void onFailure(Call<PagedResult<Category>> call, Throwable t) {
        // The message is logged first and then the user sees the generic error.
        Log.e("getCategoryFailure",String.valueOf(t.getMessage()));
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
