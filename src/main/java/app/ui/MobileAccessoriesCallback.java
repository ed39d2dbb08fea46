/*
 * Displays the category list for MobileAccessoriesFragment. A successful response with a body gets
 * a MobileAccessoryAdapter attached to the fragment's sub-category list, laid out by the
 * fragment's grid layout manager. Tapping any category opens SubCategoryFragment, and the progress
 * indicator is hidden on every outcome.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import app.adapter.MobileAccessoryAdapter;
import app.api.model.Category;
import app.api.model.PagedResult;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileAccessoriesCallback implements Callback<PagedResult<Category>> {

  public final MobileAccessoriesFragment host;

  public MobileAccessoriesCallback(MobileAccessoriesFragment host) {
    this.host = host;
  }

  @Override
  public void onResponse(Call<PagedResult<Category>> call, Response<PagedResult<Category>> response) {
    if (response.isSuccessful()) {
      if (response.body() != null) {
        // The click handler ignores the tapped view, so every category opens the same
        // SubCategoryFragment, and the chosen category is not passed along here.
        MobileAccessoryAdapter accessoryAdapter = new MobileAccessoryAdapter(v -> {
          host.showFragment(new SubCategoryFragment(), null);
        }, response.body().values, host.i());

        // The layout manager is set before the adapter, so the list is laid out as a grid from its
        // first pass.
        MobileAccessoriesFragment.getSubCategoryList(host)
            .setLayoutManager(MobileAccessoriesFragment.getGridLayoutManager(host));
        MobileAccessoriesFragment.getSubCategoryList(host).setAdapter(accessoryAdapter);
        final int firstVisibleItem =
            MobileAccessoriesFragment.getGridLayoutManager(host).H();
        MobileAccessoriesFragment.identity(firstVisibleItem);
      }
    }

    // This sits outside the success branch, so progress opened by PreferenceUtils.showProgress (as
    // SubCategoryTabListener does) is hidden even after an error status or an empty body.
    PreferenceUtils.hideProgress();
  }

  @Override public void onFailure(Call<PagedResult<Category>> call, Throwable t) {
    // Failure also hides progress, so the indicator never stays open after the request ends.
    PreferenceUtils.hideProgress();
    Log.e("MobileAccesrsFail", String.valueOf(t.getMessage()));
  }
}
