/*
 * Reacts to vertical scrolling on the home screen by calling one of two bottom-navigation methods,
 * chosen by scroll direction.
 */
package app.ui;

import android.view.View;

public class ScrollVisibilityListener implements View.OnScrollChangeListener {

    public final HomeFragment fragment;

    public ScrollVisibilityListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // scrollY grows when scrolling down. Equal or smaller values, such as 300 after 320, take
        // the first branch.
        if (scrollY <= oldScrollY) {
            fragment.bottomNavigation.b(true);
        } else {
            fragment.bottomNavigation.a(true);
        }
    }
}
