package app.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.util.PreferenceUtils;

import app.api.model.PagedResult;
import app.api.model.SellerCart;
import app.adapter.CartDeliveryAdapter2;

import l.b_2;
import l.d_2;
import l.u;

public class CartItemsCallback implements d_2<PagedResult<SellerCart>> {

  public final DeliveryFragment cartFragment;

  public CartItemsCallback(DeliveryFragment cartFragment) {
    this.cartFragment = cartFragment;
  }

  @Override
  public void a(b_2<PagedResult<SellerCart>> call, u<PagedResult<SellerCart>> response) {
    if(response.b()) {
      PreferenceUtils.hideProgress();
      if (!response.b.values.isEmpty()) {
        cartFragment.cartItems = response.b.values;
        Log.d("New Values List", cartFragment.cartItems.toString());
        DeliveryFragment.setItemsAdapter(cartFragment, new CartDeliveryAdapter2(cartFragment.i(), cartFragment.cartItems, (item, position) -> cartFragment.onItemAction(item, position), cartFragment.address));
        DeliveryFragment.getItemsList(cartFragment).setLayoutManager(new LinearLayoutManager(cartFragment.i()));
        DeliveryFragment.getItemsList(cartFragment).setAdapter(DeliveryFragment.getItemsAdapter(cartFragment));
        DeliveryFragment.getItemsAdapter(cartFragment).notifyDataSetChanged();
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
  public void a(b_2<PagedResult<SellerCart>> call, Throwable t) {
    PreferenceUtils.hideProgress();
    Toast.makeText(DeliveryFragment.getContext(cartFragment),"Something Went Wrong...!",Toast.LENGTH_SHORT).show();
  }
}
