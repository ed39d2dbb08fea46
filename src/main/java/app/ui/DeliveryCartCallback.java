/*
 * Loads the seller carts for the delivery screen and rebuilds the fragment's cart list from the
 * returned page. On a successful, non-empty response it stores the carts on the DeliveryFragment
 * and puts a new SellerCartAdapter on the fragment's list. It then refreshes the wallet balance
 * and shows the summed grand total. Only after that does it start a coupon check through
 * CouponCallback, and only when DeliveryFragment holds a static coupon code. A failed call shows a
 * snackbar and logs, while an unsuccessful or empty response leaves the screen as it was.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SellerCartAdapter;
import app.api.model.PagedResult;
import app.api.model.SellerCart;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryCartCallback implements Callback<PagedResult<SellerCart>> {

    /**
     * Fragment whose cart fields, list and price text this callback overwrites; the same instance
     * is handed on to CouponCallback.
     */
    public final DeliveryFragment cartFragment;

    public DeliveryCartCallback(DeliveryFragment fragment) {
        cartFragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<SellerCart>> call,
                           Response<PagedResult<SellerCart>> response) {

        if (response.isSuccessful()) {
            // An empty values list is treated like a missing body, so the fragment keeps whatever
            // cart list and total it already had.
            if (response.body() != null && !response.body().values.isEmpty()) {
                cartFragment.cartItems = response.body().values;

                Log.d("Values List", cartFragment.cartItems.toString());

                /**
                 *
                 * Set up the cart adapter; item actions are forwarded to
                 * the cartFragment through {@see onItemAction}
                 * */

                DeliveryFragment.setItemsAdapter(cartFragment, new SellerCartAdapter(cartFragment.i(), cartFragment.cartItems,
                                (action, item) -> cartFragment.onItemAction(action, item),
                                cartFragment.address));

                DeliveryFragment.getItemsList(cartFragment).setLayoutManager(new LinearLayoutManager(cartFragment.i()));
                DeliveryFragment.getItemsList(cartFragment).setAdapter(DeliveryFragment.getItemsAdapter(cartFragment));
                DeliveryFragment.getItemsAdapter(cartFragment).a.b();
                cartFragment.refreshWalletBalance();
                // Reset before summing, so a repeated load does not add onto the previous total.
                cartFragment.paymentIndex = 0;


                // For example, two carts with grandTotal 120 and 80 leave paymentIndex at 200,
                // which the price text then shows after the rupee sign.
                for (int index = 0; index < cartFragment.cartItems.size(); index++) {
                    cartFragment.paymentIndex += cartFragment.cartItems.get(index).grandTotal; /* Adding up all the values of the cart items */
                }

                DeliveryFragment.finalPriceText.setText("₹" + cartFragment.paymentIndex);

                // Applied only now, so this plain cart can't arrive after the coupon-priced one
                if (DeliveryFragment.couponCode != null) {
                    cartFragment.api.verifyCouponCode(DeliveryFragment.couponCode, cartFragment.user.id)
                            .enqueue(new CouponCallback(cartFragment));
                }

            }
        }
    }

    @Override
    public void onFailure(Call<PagedResult<SellerCart>> call, Throwable t) {
        // Retrofit calls this for network errors or when the response cannot be converted, and no
        // cart data is touched.
        cartFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        Log.e("DeliveryGetCartFail", String.valueOf(t.getMessage()));
    }
}
