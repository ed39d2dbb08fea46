/*
 * Reacts to the wallet checkbox. Checking it sets the static walletApplied flag and sets
 * deliveryCharge from the adapter's distributeAmount over the cart items and stored balance.
 * Unchecking it clears the flag, zeroes deliveryCharge and reloads the cart.
 */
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
      // walletAmount holds whatever WalletBalanceCallback last stored, so checking the box before
      // that response arrives uses the earlier value.
      cartFragment.deliveryCharge = DeliveryFragment.getItemsAdapter(cartFragment).distributeAmount(cartFragment.cartItems, DeliveryFragment.walletAmount);
    } else {
      DeliveryFragment.walletApplied = false;
      cartFragment.deliveryCharge = 0.0f;
      cartFragment.reloadCart();
    }
  }
}
