/*
 * Switches the delivery screen's payment mode when a radio button is checked, and shows and
 * requires the email field only for online payment.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class PaymentMethodListener implements RadioGroup.OnCheckedChangeListener {

  public final DeliveryFragment cartFragment;

  public PaymentMethodListener(DeliveryFragment cartFragment) {
    this.cartFragment = cartFragment;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int i) {
    RadioButton rb = radioGroup.findViewById(i);
    // The choice rests on the button's visible label: only the exact text "Online Payment" selects
    // it, and any other button falls back to "CashOnDelivery".
    if (rb.getText().toString().equals("Online Payment")) {
      cartFragment.emailRequired = true;
          cartFragment.paymentMode = "Online Payment";
      cartFragment.emailLayout.setVisibility(View.VISIBLE);
        } else {
      cartFragment.emailRequired = false;
          cartFragment.paymentMode = "CashOnDelivery";
      cartFragment.emailLayout.setVisibility(View.GONE);
    }
  }
}
