/*
 * Handles the cart list response for DeliveryFragment. On success with items, it stores the list,
 * builds and attaches a SellerCartAdapter, and writes the summed grand total into the price label.
 * An HTTP error or a network failure shows a toast instead, and the progress indicator is hidden
 * on every path.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.util.PreferenceUtils;

import app.api.model.PagedResult;
import app.api.model.SellerCart;
import app.adapter.SellerCartAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartItemsCallback implements Callback<PagedResult<SellerCart>> {

  public final DeliveryFragment cartFragment;

  public CartItemsCallback(DeliveryFragment cartFragment) {
    this.cartFragment = cartFragment;
  }

  @Override
  public void onResponse(Call<PagedResult<SellerCart>> call, Response<PagedResult<SellerCart>> response) {
    if(response.isSuccessful()) {
      PreferenceUtils.hideProgress();
      // An empty list changes nothing, so the items, adapter and price from any earlier load stay
      // on screen.
      if (!response.body().values.isEmpty()) {
        cartFragment.cartItems = response.body().values;
        Log.d("New Values List", cartFragment.cartItems.toString());
        // The adapter must be stored here first, because the next three lines read it back through
        // getItemsAdapter.
        DeliveryFragment.setItemsAdapter(cartFragment, new SellerCartAdapter(cartFragment.i(), cartFragment.cartItems, (item, position) -> cartFragment.onItemAction(item, position), cartFragment.address));
        DeliveryFragment.getItemsList(cartFragment).setLayoutManager(new LinearLayoutManager(cartFragment.i()));
        DeliveryFragment.getItemsList(cartFragment).setAdapter(DeliveryFragment.getItemsAdapter(cartFragment));
        DeliveryFragment.getItemsAdapter(cartFragment).notifyDataSetChanged();
        // Reset before summing so that a reload does not add onto the previous total; for grand
        // totals of 120 and 80, the label ends up showing the rupee sign followed by 200.
        cartFragment.paymentIndex = 0;
        for (int i=0;i<cartFragment.cartItems.size();i++) {
          cartFragment.paymentIndex += cartFragment.cartItems.get(i).grandTotal;
        }
        DeliveryFragment.finalPriceText.setText("\u20B9" + cartFragment.paymentIndex);
      }
    }else{
      PreferenceUtils.hideProgress();
      Toast.makeText(DeliveryFragment.getContext(cartFragment),"Something Went Wrong...!",Toast.LENGTH_SHORT).show();
    }

  }

  @Override
  public void onFailure(Call<PagedResult<SellerCart>> call, Throwable t) {
    PreferenceUtils.hideProgress();
    Toast.makeText(DeliveryFragment.getContext(cartFragment),"Something Went Wrong...!",Toast.LENGTH_SHORT).show();
  }
}
