/*
 * Adds a cart-count badge to the home screen's bottom navigation once the cart query returns. The
 * total record count becomes the badge text. Colours read from the secondary and white resources
 * are set on it, and the badge goes to the navigation with index 4. An empty cart, an error status
 * or a failure leaves the navigation unchanged.
 */
package app.ui;

import app.api.model.CartItem;
import app.api.model.PagedResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.R;

public class CartMessageCallback implements Callback<PagedResult<CartItem>> {

    public final HomeFragment fragment;

    public CartMessageCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<CartItem>> call, Response<PagedResult<CartItem>> response) {
        if (response.isSuccessful()) {
            // totalRecords is unboxed for the comparison, so a total of 0 adds no badge, while 3
            // gives the badge text "3".
            if (response.body() != null && response.body().totalRecords != 0) {
                int bgColor = fragment.i().getResources().getColor(R.color.colorSecondary);
                int fontColor = fragment.i().getResources().getColor(R.color.white);
                String badgeValue = response.body().totalRecords.toString();
                d.c.a.a.b_2 cartBadge = new d.c.a.a.b_2();
                d.c.a.a.b_2.a(cartBadge, badgeValue);
                d.c.a.a.b_2.a(cartBadge, fontColor);
                d.c.a.a.b_2.b(cartBadge, bgColor);
                fragment.bottomNavigation.a(cartBadge, 4);
            }
        }
    }

    @Override
    public void onFailure(Call<PagedResult<CartItem>> call, Throwable t) {

    }
}
