/*
 * Opens the cart or notification screen from a toolbar menu through the HomeFragment it holds.
 */
package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import zenlerix.com.R;

public class HomeToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    public final HomeFragment fragment;

    public HomeToolbarMenuListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The cart and notification items each open their own screen.
        if (item.getItemId() == R.id.cart) {
            fragment.showFragment(new CartFragment(), null);
        }
        // The two checks are separate ifs, but a menu item has one id, so at most one screen opens
        // per click.
        if (item.getItemId() == R.id.notification) {
            fragment.showFragment(new NotificationFragment(), null);
        }
        // Returning false reports the click as unhandled, even for the two items handled above.
        return false;
    }

}
