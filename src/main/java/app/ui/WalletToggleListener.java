package app.ui;

import android.widget.CompoundButton;

public class WalletToggleListener implements CompoundButton.OnCheckedChangeListener {

  public final DeliveryFragment cartFragment;

  public WalletToggleListener(DeliveryFragment cartFragment) {
    this.cartFragment = cartFragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean status) {

    if (status) {
      DeliveryFragment.walletApplied = true;
      DeliveryFragment.setDeliveryCharge(cartFragment, DeliveryFragment.getItemsAdapter(cartFragment).distributeAmount(cartFragment.cartItems, DeliveryFragment.walletAmount));
    } else {
      DeliveryFragment.walletApplied = false;
      DeliveryFragment.setDeliveryCharge(cartFragment, 0.0f);
      cartFragment.reloadCart();
    }
  }
}
