/*
 * Prefills the address form with the shipping address returned by the server. A successful reply
 * with an item is stored in the static AddAddressFragment.userSession, and each non-null field is
 * copied into its matching input. Null fields leave whatever the input already held. Error
 * statuses and network failures are ignored, so the form stays as the user left it.
 */
package app.ui;

import app.api.model.ApiResponse;
import app.api.model.ShippingAddress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutDetailsCallback implements Callback<ApiResponse<ShippingAddress>> {

    public final AddAddressFragment checkoutFragment;

    public CheckoutDetailsCallback(AddAddressFragment fragment) {
        checkoutFragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<ShippingAddress>> call, Response<ApiResponse<ShippingAddress>> response) {
        if (response.isSuccessful()) {
            // Only the item is null-checked. An item whose fields are all null is still stored as
            // the session address.
            if (response.body().item != null) {
                // A later submit through CheckoutClickListener replaces this stored object with a
                // new one built from the inputs.
                AddAddressFragment.userSession = response.body().item;
                // Each field is guarded on its own, so a partly filled record still fills the
                // rest. For example, a record with only city set updates just the city input. The
                // address field goes into the house-number input, the same input
                // CheckoutClickListener reads back into address.
                if (response.body().item.address != null) {
                    checkoutFragment.houseNoInput.setText(response.body().item.address);
                }
                if (response.body().item.city != null) {
                    checkoutFragment.cityInput.setText(response.body().item.city);
                }
                if (response.body().item.state != null) {
                    checkoutFragment.stateInput.setText(response.body().item.state);
                }
                if (response.body().item.landmark != null) {
                    checkoutFragment.landmarkInput.setText(response.body().item.landmark);
                }
                if (response.body().item.pincode != null) {
                    checkoutFragment.pincodeInput.setText(response.body().item.pincode);
                }
                if (response.body().item.firstName != null) {
                    // The first-name input is filled from firstName, and submitting writes it back to
                    // firstName.
                    checkoutFragment.firstNameInput.setText(response.body().item.firstName);
                }
                if (response.body().item.lastName != null) {
                    checkoutFragment.lastNameInput.setText(response.body().item.lastName);
                }
                if (response.body().item.mobile != null) {
                    checkoutFragment.phoneInput.setText(response.body().item.mobile);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<ShippingAddress>> call, Throwable t) {

    }
}
