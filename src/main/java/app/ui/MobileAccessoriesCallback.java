package app.ui;

import android.util.Log;
import android.view.View;

import app.adapter.CategoryAdapter2;
import app.api.model.Category;
import app.api.model.PagedResult;
import app.resources.util.PreferenceUtils;

import l.b_2;
import l.d_2;
import l.u;

public class MobileAccessoriesCallback implements d_2<PagedResult<Category>> {

  public final SubCategoryFragment2 host;

  public MobileAccessoriesCallback(SubCategoryFragment2 host) {
    this.host = host;
  }

  @Override
  public void a(b_2<PagedResult<Category>> call, u<PagedResult<Category>> response) {
    if (response.b()) {
      if (response.b != null) {
        CategoryAdapter2 categoryAdapter2 = new CategoryAdapter2(v -> {
          host.showFragment(new SubCategoryFragment(), null);
        }, response.b.values, host.i());

        SubCategoryFragment2.getSubCategoryList(host)
            .setLayoutManager(SubCategoryFragment2.getGridLayoutManager(host));
        SubCategoryFragment2.getSubCategoryList(host).setAdapter(categoryAdapter2);
        final int firstVisibleItem =
            SubCategoryFragment2.getGridLayoutManager(host).H();
        SubCategoryFragment2.identity(firstVisibleItem);
      }
    }

    PreferenceUtils.hideProgress();
  }

  @Override public void a(b_2<PagedResult<Category>> call, Throwable t) {
    PreferenceUtils.hideProgress();
    Log.e("MobileAccesrsFail", String.valueOf(t.getMessage()));
  }
}
