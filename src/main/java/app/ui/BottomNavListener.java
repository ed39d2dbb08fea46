/*
 * Maps bottom-navigation tab positions to screens: 1 opens MobileAccessoriesFragment, 2 search, 3
 * offers and 4 the cart. Any other position, including 0, opens nothing.
 */
package app.ui;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import app.resources.util.PreferenceUtils;

public class BottomNavListener implements AHBottomNavigation.OnTabSelectedListener {
    public final HomeFragment fragment;

    public BottomNavListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {

        if (position == 4)
        {
            fragment.showFragment(new CartFragment(),null);

        }
        if (position == 1)
        {
            // Only this tab shows progress before switching screens.
            PreferenceUtils.showProgress(fragment.i());
            // SubCategoryFragment reads this static field when it builds its view, to choose which
            // category to request.
            SubCategoryFragment.selectedCategory="mobile-accessories";
            fragment.showFragment(new MobileAccessoriesFragment(),null);
        }
        if (position == 2)
        {
            fragment.showFragment(new SearchFragment(),null);

        }
        if (position == 3)
        {
            fragment.showFragment(new OffersFragment(),null);

        }
        // The return value is false for every position, including the ones handled above.
        return false;

    }
}
