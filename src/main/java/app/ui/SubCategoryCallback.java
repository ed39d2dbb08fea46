/*
 * Shows the sub-category reply for SubCategoryFragment. A non-empty list goes into a
 * SubCategoryAdapter on a two-column grid, and that adapter is given a listener that opens a new
 * ProductListFragment. An empty list shows a No Record Found toast. A null body or a failed call
 * shows an error toast. Every path hides the progress indicator.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.resources.util.PreferenceUtils;

import app.adapter.SubCategoryAdapter;
import app.api.model.Category;
import app.api.model.PagedResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//Callback For Sub Category List API
public class SubCategoryCallback implements Callback<PagedResult<Category>> {
    public final SubCategoryFragment owner;

    public SubCategoryCallback(SubCategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<PagedResult<Category>> call, Response<PagedResult<Category>> response) {
        // An unsuccessful HTTP status shows no toast; the only effect is that the progress
        // indicator is hidden.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (!response.body().values.isEmpty()) {
                    SubCategoryAdapter mAdapter = new SubCategoryAdapter(
                            view -> owner.showFragment(new ProductListFragment(), null), response.body().values, owner.i());

                    // Two columns, so 5 sub-categories fill rows of 2, 2 and 1.
                    SubCategoryFragment.getSubCategoryRecycler(owner).setLayoutManager(new GridLayoutManager(owner.i(), 2));
                    SubCategoryFragment.getSubCategoryRecycler(owner).setAdapter(mAdapter);
                } else {
                    Toast.makeText(owner.i(), "No Record Found", Toast.LENGTH_SHORT).show();
                }
            } else
                Toast.makeText(owner.i(), "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
        }

        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<PagedResult<Category>> call, Throwable t) {
        Toast.makeText(owner.i(), "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
        Log.e("Sub-Cat-Fail", String.valueOf(t.getMessage()));
        PreferenceUtils.hideProgress();
    }
}
