/*
 * Shared base for the app's screens. b(...) builds the ShopApi client and restores the saved user
 * profile. The other methods are helpers that subclasses and their callbacks call: hide the
 * keyboard, update a cart count badge, show a styled snackbar, move to another screen, and check
 * phone and email input. The api and user fields are filled only in b(...) and are read later when
 * subclasses start requests, so those requests depend on b(...) having run first. Every UI helper
 * catches its exceptions and only prints the stack trace, so a failure leaves the screen as it
 * was.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import a.a.a.a.c_2;

import c.i.b.a_2;
import c.m.a.i_2;

import com.google.android.material.snackbar.Snackbar;

import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;

import java.util.regex.Pattern;

import app.api.ApiClient;
import app.api.ShopApi;
import app.api.model.UserProfile;
import app.ui2.CountBadgeDrawable;

import zenlerix.com.HomeActivity;
import zenlerix.com.MainActivity;
import zenlerix.com.R;

public class BaseFragment extends i_2 {

    /**
     * Created in b(...) from ApiClient; subclasses and their listeners enqueue their requests on
     * it.
     */
    public ShopApi api;

    /**
     * Starts as an empty UserProfile and is replaced by the JSON stored under "user" when one
     * exists; its id is sent with order cancellations.
     */
    public UserProfile user;

    public void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) i().getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            // The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, passed together with the window
            // token of H_2.
            inputMethodManager.hideSoftInputFromWindow(H_2.getWindowToken(), 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The icon must be a LayerDrawable, or the cast throws and the exception is only printed. A
     * CountBadgeDrawable already in the ic_group_count layer is reused, otherwise a new one is
     * made, and either way it is written back into that layer.
     */
    public void updateCartBadge(Context context, String cartCount, MenuItem menuItem) {
        try {
            LayerDrawable icon = (LayerDrawable) menuItem.getIcon();

            Drawable badgeDrawable = icon.findDrawableByLayerId(R.id.ic_group_count);

            CountBadgeDrawable badge;

            if (badgeDrawable instanceof CountBadgeDrawable) {
                badge = (CountBadgeDrawable) badgeDrawable;
            } else {
                badge = new CountBadgeDrawable(context);
            }

            badge.count = cartCount;
            // Only the exact string "0" hides the badge; for example, "3" shows it and "0" hides
            // it.
            badge.showBadge = !cartCount.equalsIgnoreCase("0");

            badge.invalidateSelf();
            // mutate() keeps this change to the layer from spreading to other drawables that share
            // the same icon state.
            icon.mutate();
            icon.setDrawableByLayerId(R.id.ic_group_count, badge);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSnackbar(String msg) {
        try {
            // When i() returns null, no snackbar is built or shown.
            if(i()!=null) {
                Snackbar snackbar = Snackbar.make(H_2, msg, Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();

                FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)snackBarView.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                snackBarView.setLayoutParams(params);

                snackBarView.setBackgroundColor(a_2.a(i(),R.color.colorSecondary));

                TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(a_2.a(i(),android.R.color.white));
                textView.setTextSize(12f);
                try {
                    // A font load failure is caught on its own, so the snackbar is still shown
                    // with the default typeface.
                    Typeface typeface = c_2.a(i(),R.font.source_code_pro_medium);
                    textView.setTypeface(typeface);
                } catch (Exception e) { e.printStackTrace(); }

                textView.setTextColor(Color.WHITE);

                snackbar.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses addFragment when i() is a MainActivity and otherwise casts to HomeActivity and calls
     * switchFragment. Any other type makes the cast throw, which is caught, so no navigation
     * happens.
     */
    public void showFragment(i_2 fragment, String tag) {

        try {

            if (i() instanceof MainActivity) {
                ((MainActivity) i()).addFragment(fragment, tag);
            } else {
                ((HomeActivity) i()).switchFragment(fragment, tag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isValidMobile(String phone) {
        // An optional 0 or 91 prefix, then ten digits starting with 6 to 9. For example,
        // "9876543210", "09876543210" and "919876543210" match, and "5876543210" does not.
        // matches() needs the whole string to fit, so spaces or a leading + fail.
        String regex = "(0|91)?[6-9][0-9]{9}";
        return Pattern.compile(regex).matcher(phone).matches();
    }

    public boolean isValidEmail(CharSequence target) {
        // Null or empty input is rejected before the platform email pattern is tried.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        api = ApiClient.createService(ShopApi.class);
        user = new UserProfile();
        // The stored JSON is parsed only when it is non-empty; otherwise the empty profile created
        // above stays in place.
        if(!PreferenceUtils.getString("user").isEmpty()) {
            user = new Gson().fromJson(PreferenceUtils.getString("user"),UserProfile.class);
        }
    }
}
