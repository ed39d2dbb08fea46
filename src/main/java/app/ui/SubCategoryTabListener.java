/*
 * Maps bottom-navigation positions 0 to 4 to the Home, Mobile Accessories, Search, Offers and Cart
 * screens, and ignores any other position. Each tap creates a new fragment, and the method always
 * returns false.
 */
package app.ui;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import app.resources.util.PreferenceUtils;

public class SubCategoryTabListener implements AHBottomNavigation.b_2 {

  public final MobileAccessoriesFragment host;

  public SubCategoryTabListener(MobileAccessoriesFragment host) {
    this.host = host;
  }

  @Override public boolean a(int position, boolean wasSelected) {

    if (position == 0) {
      host.showFragment(new HomeFragment(), null);
    }
    if (position == 1) {
      // Progress is opened and selectedCategory is set before a new MobileAccessoriesFragment is
      // created, even if that screen is already showing; PreferenceUtils.hideProgress closes it,
      // as MobileAccessoriesCallback does.
      PreferenceUtils.showProgress(host.i());
      SubCategoryFragment.selectedCategory = "mobile-accessories";
      host.showFragment(new MobileAccessoriesFragment(), null);
    }
    if (position == 2) {
      host.showFragment(new SearchFragment(), null);
    }
    if (position == 3) {
      host.showFragment(new OffersFragment(), null);
    }
    if (position == 4) {
      host.showFragment(new CartFragment(), null);
    }
    return false;
  }
}
