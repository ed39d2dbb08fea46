/*
 * Handles taps on drawer menu items by their numeric id. Most ids replace the current screen with
 * a fragment through BannerAdapter.openFragment and call drawer.a(). Id 12 opens an external chat
 * link, id 13 starts a phone-call permission check that hands off to CallPermissionListener, and
 * id 15 clears stored preferences and returns to MainActivity. Ids without a branch do nothing,
 * and the handler returns true for every id.
 */
package app.ui2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.karumi.dexter.Dexter;

import app.adapter.BannerAdapter;
import app.resources.util.PreferenceUtils;
import d.m.c.k_2;

import app.ui.SubCategoryFragment;
import app.ui.SupportListFragment;
import app.ui.HomeFragment;
import app.ui.WishListFragment;
import app.ui.CartFragment;
import app.ui.CashBackFragment;
import app.ui.MobileAccessoriesFragment;
import app.ui.MyAccountFragment;
import app.ui.MyOrderFragment;
import app.ui.NotificationFragment;

import zenlerix.com.HomeActivity;
import zenlerix.com.MainActivity;

public final class DrawerItemListener implements k_2.a_2 {

    /**
     * Hosts the opened fragments, the toasts and the permission request; CallPermissionListener
     * also reads it through its owner field.
     */
    public final Activity activity;
    public final k_2 drawer;

    public DrawerItemListener(Activity activity, k_2 drawer) {
        this.activity = activity;
        this.drawer = drawer;
    }

    @Override
    public boolean a(View itemView, int menuItemId, d.m.c.c.a.b_2 item) {
        // Each id is tested in its own if rather than an else chain, but the values all differ, so
        // at most one branch runs per tap.
        if (menuItemId == 1) {
            BannerAdapter.openFragment(new HomeFragment(), null, activity);
            // For ids 1 and 3, drawer.a() runs after the fragment is opened; for ids 4 to 11 it
            // runs before.
            drawer.a();
        }
        if (menuItemId == 3) {

            // Any exception from showing progress or opening the fragment is printed, and
            // drawer.a() is still called afterwards.
            try {
                PreferenceUtils.showProgress(activity);
                BannerAdapter.openFragment(new MobileAccessoriesFragment(), null, activity);
                SubCategoryFragment.selectedCategory = "mobile-accessories";
            } catch (Exception e) {
                e.printStackTrace();
            }
            drawer.a();
        }
        if (menuItemId == 4) {
            drawer.a();
            BannerAdapter.openFragment(new MyOrderFragment(), null, activity);
        }
        if (menuItemId == 5) {
            drawer.a();
            BannerAdapter.openFragment(new CartFragment(), null, activity);
        }
        if (menuItemId == 6) {
            drawer.a();
            BannerAdapter.openFragment(new WishListFragment(), null, activity);
        }
        if (menuItemId == 7) {
            drawer.a();
            BannerAdapter.openFragment(new MyAccountFragment(), null, activity);
        }
        if (menuItemId == 8) {
            drawer.a();
            BannerAdapter.openFragment(new CashBackFragment(), null, activity);
        }
        if (menuItemId == 9) {
            drawer.a();
            BannerAdapter.openFragment(new NotificationFragment(), null, activity);
        }
        if (menuItemId == 11) {
            drawer.a();
            BannerAdapter.openFragment(new SupportListFragment(), null, activity);
        }
        if (menuItemId == 12) {
            String whatsappNumber = "910000000000";
            PackageManager pm = activity.getPackageManager();
            try {
                // A NameNotFoundException from the package lookup shows the toast; any other
                // exception is ignored.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + whatsappNumber));
                itemView.getContext().startActivity(i);

                pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                i.setPackage("com.whatsapp");
            } catch (PackageManager.NameNotFoundException e) {
                Toast.makeText(activity, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
            }
        }
        if (menuItemId == 13) {
            // The permission result arrives later in CallPermissionListener, which receives this
            // listener and the tapped view.
            Dexter.withActivity(activity)
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new CallPermissionListener(this, itemView))
                    .check();
        }
        if (menuItemId == 15) {
            // Clears every entry in the default shared preferences, then starts MainActivity from
            // the tapped view's context and finishes the activity held in HomeActivity.instance.
            PreferenceManager.getDefaultSharedPreferences(activity)
                    .edit()
                    .clear()
                    .apply();
            Intent intnt = new Intent(itemView.getContext(), MainActivity.class);
            itemView.getContext().startActivity(intnt);
            ((HomeActivity) HomeActivity.instance).finish();
        }
        return true;
    }

}
