/*
 * Forwards every click on the view it is attached to straight to the delivery fragment's
 * validateAndSubmit, with no checks of its own.
 */
package app.ui;

import android.view.View;

public class CartSubmitClickListener implements View.OnClickListener {
  public final DeliveryFragment cartFragment;
  public CartSubmitClickListener(DeliveryFragment parent) {
    this.cartFragment = parent;
  }

  @Override
  public void onClick(View v) {
    cartFragment.validateAndSubmit();
  }
}
