/*
 * Handles the seller-cart page response for DeliveryFragment. On success it hides the progress
 * indicator. When the page holds values, it stores them on the fragment, builds a fresh
 * SellerCartAdapter wired to the fragment's onItemAction and address, and recomputes the totals.
 * The payable sum goes into the fragment's paymentIndex field and the discount sum into the static
 * DeliveryFragment.couponDiscount, and both are shown in the fragment's text views. An error
 * status shows a toast and also hides progress.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.helper.StringHelper;

import app.adapter.SellerCartAdapter;
import app.api.model.PagedResult;
import app.api.model.SellerCart;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartTotalCallback implements Callback<PagedResult<SellerCart>> {
    private final DeliveryFragment fragment;

    public CartTotalCallback(DeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<SellerCart>> call, Response<PagedResult<SellerCart>> response) {
        if (response.isSuccessful()) {
            PreferenceUtils.hideProgress();
            // An empty page changes nothing, so the previous list, adapter and totals stay on
            // screen.
            if (!response.body().values.isEmpty()) {
                fragment.cartItems = response.body().values;
                Log.d("New Values List", fragment.cartItems.toString());
                fragment.itemsAdapter = new SellerCartAdapter(fragment.getActivity(), fragment.cartItems, (item, position) -> fragment.onItemAction(item, position), fragment.address);
                fragment.itemsList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                fragment.itemsList.setAdapter(fragment.itemsAdapter);
                fragment.itemsAdapter.notifyDataSetChanged();
                // Both totals are reset before summing so a reload replaces earlier values instead
                // of adding to them; for example, two carts with grandTotal 300 and 200 and
                // discount 20 and 0 give 500 and 20.
                fragment.paymentIndex = 0;
                DeliveryFragment.couponDiscount = 0;

                for (int i = 0; i < fragment.cartItems.size(); i++) {
                    fragment.paymentIndex += fragment.cartItems.get(i).grandTotal;
                    DeliveryFragment.couponDiscount += fragment.cartItems.get(i).discount;
                }
                fragment.finalPriceText.setText(StringHelper.startBuilder("₹").append(fragment.paymentIndex).toString());
                fragment.couponValueText.setText("Rs." + DeliveryFragment.couponDiscount);
            }
        } else {
            Toast.makeText(DeliveryFragment.getContext(fragment), "Something Went Wrong...!", Toast.LENGTH_SHORT).show();
            PreferenceUtils.hideProgress();
        }
    }

    /**
     * A network failure shows the same message as an error status.
     */
    @Override
    public void onFailure(Call<PagedResult<SellerCart>> call, Throwable t) {
        Toast.makeText(DeliveryFragment.getContext(fragment), "Something Went Wrong...!", Toast.LENGTH_SHORT).show();
        PreferenceUtils.hideProgress();
    }
}
