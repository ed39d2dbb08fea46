/*
 * Builds the Mobile Accessories screen: a two-column grid manager, a bottom navigation bar with
 * five labelled items, a toolbar with a back arrow, and a category request for
 * SubCategoryFragment.selectedCategory handled by MobileAccessoriesCallback. The static getters
 * let code holding only the fragment reach its list and grid manager.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import d.c.a.g_2;

import app.api.model.Category;
import app.api.model.PagedResult;

import retrofit2.Call;

public class MobileAccessoriesFragment extends BaseFragment {
  /**
   * Both are null until a runs, and are set again on each call.
   */
  public RecyclerView subCategoryList;
  public GridLayoutManager gridLayoutManager;
  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    final int VERTICAL_COLUMNS=2;
    final View view=inflater.inflate(zenlerix.com.R.layout.fragment_sub_category,container,false);
    subCategoryList = view.findViewById(zenlerix.com.R.id.recycleViewSubCategory);
    // The grid manager is only stored here; this method does not attach it to subCategoryList.
    gridLayoutManager=new GridLayoutManager(i(),VERTICAL_COLUMNS);
    final AHBottomNavigation bottomNavigation=view.findViewById(zenlerix.com.R.id.bottom_navigation);
    final g_2 home=new g_2("Home",zenlerix.com.R.drawable.home_white);
    final g_2 search=new g_2("Search",zenlerix.com.R.drawable.search);
    final g_2 cart=new g_2("Cart",zenlerix.com.R.drawable.cartwhite);
    final g_2 offers=new g_2("Offers",zenlerix.com.R.drawable.offer);
    final g_2 categories=new g_2("Categories",zenlerix.com.R.drawable.grid);
    bottomNavigation.a(home);
    bottomNavigation.a(categories);
    bottomNavigation.a(search);
    bottomNavigation.a(offers);
    bottomNavigation.a(cart);
    bottomNavigation.setDefaultBackgroundColor(i().getResources().getColor(zenlerix.com.R.color.colorPrimary));
    bottomNavigation.setAccentColor(i().getResources().getColor(zenlerix.com.R.color.white));
    bottomNavigation.setBehaviorTranslationEnabled(true);
    bottomNavigation.setCurrentItem(1);
    bottomNavigation.setTitleState(AHBottomNavigation.c_2.ALWAYS_SHOW);
    bottomNavigation.setOnTabSelectedListener(new SubCategoryTabListener(this));

    final Toolbar toolbar=view.findViewById(zenlerix.com.R.id.toolbar);
    toolbar.setTitle("Mobile Accessories");
    toolbar.setNavigationIcon(zenlerix.com.R.drawable.backarrow);
    // The back arrow calls onBackPressed on whatever i() returns at the moment it is tapped.
    toolbar.setNavigationOnClickListener(
        v->i().onBackPressed());
    try{
      final Call<PagedResult<Category>> call =
          api.getCategory(SubCategoryFragment.selectedCategory);
      call.enqueue(new MobileAccessoriesCallback(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return view;
  }

  public static GridLayoutManager getGridLayoutManager(MobileAccessoriesFragment fragment) {
    return fragment.gridLayoutManager;
  }

  public static RecyclerView getSubCategoryList(MobileAccessoriesFragment fragment) {
    return fragment.subCategoryList;
  }

  /**
   * Returns its argument unchanged: identity(3) is 3.
   */
  public static int identity(int firstVisibleItem) {
    return firstVisibleItem;
  }
}
