/*
 * Routes ProductDetailFragment's toolbar menu: the cart item opens CartFragment and the
 * notification item opens NotificationFragment. Any other item does nothing.
 */
package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import zenlerix.com.R;

public class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ProductDetailFragment fragment;


    public ToolbarMenuListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem m) {
        if (m.getItemId()==R.id.cart)
         fragment.showFragment(new CartFragment(), null);
     if (m.getItemId()==R.id.notification)
         fragment.showFragment(new NotificationFragment(), null);
        // Returns false for every item, including the two handled above.
        return false;
    }
}
