/*
 * Submits the address form. Once AddAddressFragment.validateForm accepts the inputs, it hides the
 * keyboard and builds a fresh ShippingAddress in the static AddAddressFragment.userSession from
 * the eight text fields. It then calls saveAddress. When validation fails, nothing happens.
 */
package app.ui;

import android.view.View;

import app.api.model.ShippingAddress;

public class CheckoutClickListener implements View.OnClickListener {

    public final AddAddressFragment checkoutFragment;

    public CheckoutClickListener(AddAddressFragment fragment) {
        checkoutFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AddAddressFragment.validateForm(checkoutFragment)) {
            checkoutFragment.hideKeyboard();
            // A new object replaces any address stored earlier by CheckoutDetailsCallback. Fields
            // that are not copied below start at their defaults, not at the loaded values.
            AddAddressFragment.userSession = new ShippingAddress();
            AddAddressFragment.userSession.address = checkoutFragment.houseNoInput.getText().toString();
            AddAddressFragment.userSession.firstName = checkoutFragment.firstNameInput.getText().toString();
            AddAddressFragment.userSession.lastName = checkoutFragment.lastNameInput.getText().toString();
            AddAddressFragment.userSession.city = checkoutFragment.cityInput.getText().toString();
            AddAddressFragment.userSession.state = checkoutFragment.stateInput.getText().toString();
            AddAddressFragment.userSession.landmark = checkoutFragment.landmarkInput.getText().toString();
            AddAddressFragment.userSession.pincode = checkoutFragment.pincodeInput.getText().toString();
            AddAddressFragment.userSession.mobile = checkoutFragment.phoneInput.getText().toString();
            // Called only after every field has been copied into userSession.
            AddAddressFragment.saveAddress(checkoutFragment);
        }
    }
}
