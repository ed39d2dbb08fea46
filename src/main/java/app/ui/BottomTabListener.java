/*
 * Turns a bottom navigation tab index into a screen change. Positions 0 to 4 each build a new
 * fragment and pass it to the stored fragment's showFragment, and any other index does nothing.
 */
package app.ui;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import app.resources.util.PreferenceUtils;

public class BottomTabListener implements AHBottomNavigation.OnTabSelectedListener {

  public final OffersFragment offersFragment;

  public BottomTabListener(OffersFragment offersFragment) {
    this.offersFragment = offersFragment;
  }

  @Override
  public boolean onTabSelected(int position, boolean wasSelected) {
    if (position == 0) {
      offersFragment.showFragment(new HomeFragment(), null);
    }
    if(position == 1){
      PreferenceUtils.showProgress(offersFragment.i());
      // The static category is written before the fragment is shown, so it already holds
      // "mobile-accessories" when the new screen is created.
      SubCategoryFragment.selectedCategory = "mobile-accessories";
      offersFragment.showFragment(new MobileAccessoriesFragment(),null);
    }
    if (position == 2) {
      offersFragment.showFragment(new SearchFragment(), null);
    }
    if (position == 3) {
      offersFragment.showFragment(new OffersFragment(),null);
    }
    if (position == 4) {
      offersFragment.showFragment(new CartFragment(),null);
    }
    return false;
  }
}
