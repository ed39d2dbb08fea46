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
    if (rb.getText().toString().equals("Online Payment")) {
      DeliveryFragment.setEmailRequired(cartFragment, true);
          DeliveryFragment.setPaymentMode(cartFragment, "Online Payment");
      DeliveryFragment.getEmailLayout(cartFragment).setVisibility(View.VISIBLE);
        } else {
      DeliveryFragment.setEmailRequired(cartFragment, false);
          DeliveryFragment.setPaymentMode(cartFragment, "CashOnDelivery");
      DeliveryFragment.getEmailLayout(cartFragment).setVisibility(View.GONE);
    }
  }
}
