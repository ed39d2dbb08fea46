/*
 * Builds the screen for entering a shipping address. onCreateView binds eight input fields and
 * seven error layouts, resets AppConstants.deliveryCharge to 0, wires the toolbar's back button
 * and the save button, and requests the customer's saved addresses. validateForm checks the fields
 * in a fixed order and stops at the first failure, showing that field's error and moving focus to
 * it. submitAddress sends the pincode held in the static userSession to checkPincode, and
 * saveAddress starts that request from outside the class.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.api.model.ShippingAddress;
import app.ui2.AppConstants;
import app.resources.util.PreferenceUtils;

import java.util.Objects;

import zenlerix.com.R;

public class AddAddressFragment extends BaseFragment {

    /**
     * landmarkInput is the only input with no matching layout, and validateForm never checks it,
     * so the landmark may be left empty.
     */
    public TextInputEditText firstNameInput, lastNameInput, cityInput, pincodeInput, phoneInput, houseNoInput, landmarkInput, stateInput;
    /**
     * Static, so one ShippingAddress is shared by every instance of this fragment; submitAddress
     * reads its pincode, so it has to be assigned before that call.
     */
    public static ShippingAddress userSession;
    public TextInputLayout firstNameLayout, lastNameLayout, cityLayout, pincodeLayout, phoneLayout, houseNoLayout, stateLayout;

    public AddAddressFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_address, container, false);
        Button buttonSave = (MaterialButton) view.findViewById(R.id.btnSaveAddress);
        pincodeInput = view.findViewById(R.id.editTextPincode);
        houseNoInput = view.findViewById(R.id.editTextHouseNo);
        cityInput = view.findViewById(R.id.editTextCity);
        stateInput = view.findViewById(R.id.editTextState);
        landmarkInput = view.findViewById(R.id.editTextlandmark);
        firstNameInput = view.findViewById(R.id.editTextName);
        lastNameInput = view.findViewById(R.id.editTextLastName);
        phoneInput = view.findViewById(R.id.editTextPhoneNumber);
        pincodeLayout = view.findViewById(R.id.textInputPincode);
        houseNoLayout = view.findViewById(R.id.textInputHouseNo);
        cityLayout = view.findViewById(R.id.textInputCity);
        stateLayout = view.findViewById(R.id.textInputState);
        firstNameLayout = view.findViewById(R.id.textInputName);
        lastNameLayout = view.findViewById(R.id.textInputLastName);
        phoneLayout = view.findViewById(R.id.textInputPhoneNumber);
        // Set back to 0 each time the view is built, so a charge stored there earlier does not
        // carry into this form.
        AppConstants.deliveryCharge = 0;

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Add Address");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(v -> {
            Objects.requireNonNull(i()).onBackPressed();
        });

        // The listener gets this fragment instance, which is the argument that validateForm,
        // saveAddress and the static getters below all take.
        buttonSave.setOnClickListener(new CheckoutClickListener(this));

        // The address list is requested again on every view creation. CheckoutDetailsCallback handles
        // the result.
        api.getCustomerAddress(user.id).enqueue(new CheckoutDetailsCallback(this));

        return view;
    }

    /**
     * Checks first name, last name, house number, city, state, pincode and phone, in that order,
     * and returns false at the first failure, so only one error shows at a time. A field fails
     * when it is empty or starts with a space: " Smith" fails and "Smith " passes. Each field that
     * passes has its error turned off, which clears errors left from an earlier attempt as the
     * check moves past them.
     */
    public static boolean validateForm(AddAddressFragment fragment) {

        View viewFocus;

        if (fragment.firstNameInput.getText().toString().isEmpty() || fragment.firstNameInput.getText().toString().startsWith(" ")) {

            fragment.firstNameLayout.setError("Please Enter First Name");
            viewFocus = fragment.firstNameInput;
            viewFocus.requestFocus();
            return false;

        } else {
            fragment.firstNameLayout.setErrorEnabled(false);
        }
        if (fragment.lastNameInput.getText().toString().isEmpty() || fragment.lastNameInput.getText().toString().startsWith(" ")) {

            fragment.lastNameLayout.setError("Please Enter Last Name");
            viewFocus = fragment.lastNameInput;
            viewFocus.requestFocus();
            return false;
        } else {
            fragment.lastNameLayout.setErrorEnabled(false);
        }

        if (fragment.houseNoInput.getText().toString().isEmpty() || fragment.houseNoInput.getText().toString().startsWith(" ")) {

            fragment.houseNoLayout.setError("Please enter Address");
            viewFocus = fragment.houseNoInput;
            viewFocus.requestFocus();
            return false;
        } else {
            fragment.houseNoLayout.setErrorEnabled(false);
        }
        if (fragment.cityInput.getText().toString().isEmpty() || fragment.cityInput.getText().toString().startsWith(" ")) {

            fragment.cityLayout.setError("Please enter city");
            viewFocus = fragment.cityInput;
            viewFocus.requestFocus();
            return false;
        } else {
            fragment.cityLayout.setErrorEnabled(false);
        }
        if (fragment.stateInput.getText().toString().isEmpty() || fragment.stateInput.getText().toString().startsWith(" ")) {

            fragment.stateLayout.setError("Please enter State");
            viewFocus = fragment.stateInput;
            viewFocus.requestFocus();
            return false;
        } else {
            fragment.stateLayout.setErrorEnabled(false);
        }
        if (fragment.pincodeInput.getText().toString().isEmpty() || fragment.pincodeInput.getText().toString().startsWith(" ")) {

            fragment.pincodeLayout.setError("Please enter pincode");
            viewFocus = fragment.pincodeInput;
            viewFocus.requestFocus();
            return false;
        } else {
            fragment.pincodeLayout.setErrorEnabled(false);
        }
        if (fragment.phoneInput.getText().toString().isEmpty() || fragment.phoneInput.getText().toString().startsWith(" ")) {

            fragment.phoneLayout.setError("Please Enter Phone number");
            viewFocus = fragment.phoneInput;
            viewFocus.requestFocus();
            return false;
        } else {

            // A phone number must pass isValidMobile, contain no '.' and be exactly 10
            // characters. For example, "98765.4321" is 10 characters but is still rejected for the
            // dot.
            fragment.phoneLayout.setError("");

            if (!fragment.isValidMobile(fragment.phoneInput.getText().toString())) {
                fragment.phoneLayout.setError("Please Enter Valid Phone Number (10 Digit)");
                viewFocus = fragment.phoneInput;
                viewFocus.requestFocus();
                return false;
            } else {
                fragment.phoneLayout.setError("");
                if (fragment.phoneInput.getText().toString().contains(".") != false) {
                    fragment.phoneLayout.setError("Please Enter Valid Phone Number (10 Digit)");
                    viewFocus = fragment.phoneInput;
                    viewFocus.requestFocus();
                    return false;
                } else {
                    fragment.phoneLayout.setError("");
                    if (fragment.phoneInput.getText().toString().length() != 10) {
                        fragment.phoneLayout.setError("Please Enter Valid Phone number (10 Digit)");
                        viewFocus = fragment.phoneInput;
                        viewFocus.requestFocus();
                        return false;
                    } else {
                        fragment.phoneLayout.setError("");
                        // The pincode's length and dot checks run only after the phone passes. For
                        // example, "56001" has 5 characters and "5600.1" contains a dot, so both
                        // fall through to the pincode error below, but only once the phone is
                        // valid.
                        if (fragment.pincodeInput.getText().toString().length() == 6) {
                            fragment.pincodeLayout.setErrorEnabled(false);
                            if (fragment.pincodeInput.getText().toString().contains(".") == false) {
                                fragment.pincodeLayout.setErrorEnabled(false);
                                // This is the only path that returns true.
                                return true;
                            }
                        }

                        fragment.pincodeLayout.setError("Please Enter Valid Pincode (6 Digit)");
                        viewFocus = fragment.pincodeInput;
                        viewFocus.requestFocus();
                        return false;
                    }
                }
            }
        }
    }

    /**
     * Any exception from either call is caught and printed, so the pincode check is silently not
     * sent if the first call throws. ServiceStatusCallback handles the response.
     */
    public final void submitAddress() {

        try {
            PreferenceUtils.showProgress(m());
            // userSession.pincode is read here, so userSession must be assigned before
            // submitAddress or saveAddress runs; otherwise this line throws and the exception is
            // only printed.
            api.checkPincode(userSession.pincode).enqueue(new ServiceStatusCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Static accessors used by the listener and callback classes of this screen.
    public static TextInputEditText getHouseNoInput(AddAddressFragment fragment) {
        return fragment.houseNoInput;
    }

    public static TextInputEditText getFirstNameInput(AddAddressFragment fragment) {
        return fragment.firstNameInput;
    }

    public static TextInputEditText getLastNameInput(AddAddressFragment fragment) {
        return fragment.lastNameInput;
    }

    public static TextInputEditText getCityInput(AddAddressFragment fragment) {
        return fragment.cityInput;
    }

    public static TextInputEditText getStateInput(AddAddressFragment fragment) {
        return fragment.stateInput;
    }

    public static TextInputEditText getLandmarkInput(AddAddressFragment fragment) {
        return fragment.landmarkInput;
    }

    public static TextInputEditText getPincodeInput(AddAddressFragment fragment) {
        return fragment.pincodeInput;
    }

    public static TextInputEditText getPhoneInput(AddAddressFragment fragment) {
        return fragment.phoneInput;
    }

    /**
     * This only delegates to submitAddress and does not run validateForm, so a caller that needs a
     * valid form must call validateForm first.
     */
    public static void saveAddress(AddAddressFragment fragment) {
        fragment.submitAddress();
    }

}
