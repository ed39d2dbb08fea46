/*
 * Builds the redeem-options screen: a radio group handled by RedeemTypeChangeListener, a continue
 * button that opens RedeemFragment, and a redeem button that checks the mobile number and sends a
 * redeem request with the stored amount. On creation it also asks for the customer record, handled
 * by CurrentBalanceCallback. State those listeners and callbacks change, such as amount and
 * selectedRadio, is kept in this fragment's fields.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.util.PreferenceUtils;

public class RedeemOptionFragment extends BaseFragment {

  public Toolbar toolbar;
  public RadioGroup radioGroup;
  public AppCompatTextView amountText;
  public RadioButton selectedRadio;
  public MaterialButton continueButton;
  public MaterialButton redeemButton;
  public TextInputLayout phoneInputLayout;
  public TextInputEditText mobileInput;
  /**
   * Stays 0 until setAmount is called and is sent as it stands when redeem is pressed, so a click
   * before then sends 0.
   */
  public float amount;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(zenlerix.com.R.layout.fragment_redeem_option, container, false);
    toolbar = view.findViewById(zenlerix.com.R.id.toolbar);
    toolbar.setTitle("Redeem Options");
    toolbar.setNavigationIcon(zenlerix.com.R.drawable.backarrow);
    toolbar.setNavigationOnClickListener(view1 -> i().onBackPressed());
    radioGroup = view.findViewById(zenlerix.com.R.id.radioGroupRedem);
    RadioButton rbBankDetails = view.findViewById(zenlerix.com.R.id.rbBank);
    RadioButton rbPaytm = view.findViewById(zenlerix.com.R.id.rbPaytm);
    phoneInputLayout = view.findViewById(zenlerix.com.R.id.textInputPhoneNumber);
    mobileInput = view.findViewById(zenlerix.com.R.id.editTextMobileNumber);
    amountText = view.findViewById(zenlerix.com.R.id.paytmAmountText);
    continueButton = view.findViewById(zenlerix.com.R.id.btnContinue);
    continueButton.setOnClickListener(v -> {
      showFragment(new RedeemFragment(),null);
    });
    redeemButton = view.findViewById(zenlerix.com.R.id.btnReedem);
    redeemButton.setOnClickListener(v -> {
      try {
        // Checks run in order: empty text, then exactly ten characters that also pass
        // isValidMobile; "98765" fails the length test and gets the valid-number error.
        if (mobileInput.getText().toString().isEmpty()) {
          phoneInputLayout.setError("Please Enter Mobile Number");
        } else if (mobileInput.getText().toString().length() == 10 && isValidMobile(mobileInput.getText().toString())) {
          // An empty error text hides the earlier error message.
          phoneInputLayout.setError("");
          // The dialog is shown before the request is queued and stays until hideProgress is
          // called.
          PreferenceUtils.showProgress(i());
          api.insertBankDetails("", "", mobileInput.getText().toString(), "", amount, user.id).enqueue(new RedeemRequestCallback(this));
        } else {
          phoneInputLayout.setError("Please Enter Valid Mobile Number");
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
    try {
      // Sent on every view creation; a failure to build the call is printed and the view is still
      // returned.
      api.getCustomerById(user.id).enqueue(new CurrentBalanceCallback(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
    radioGroup.setOnCheckedChangeListener(new RedeemTypeChangeListener(this, view));
    return view;
  }

  // Static accessors used by the listeners and callbacks
  public static float setAmount(RedeemOptionFragment fragment, float amount) {
    // Returns the value it stored, so a caller can assign and use it in one expression.
    fragment.amount = amount;
    return amount;
  }

  public static RadioButton getSelectedRadio(RedeemOptionFragment fragment) {
    return fragment.selectedRadio;
  }

  public static RadioButton setSelectedRadio(RedeemOptionFragment fragment, RadioButton selectedRadio) {
    fragment.selectedRadio = selectedRadio;
    return selectedRadio;
  }

  public static MaterialButton getContinueButton(RedeemOptionFragment fragment) {
    return fragment.continueButton;
  }

  public static TextInputLayout getPhoneInputLayout(RedeemOptionFragment fragment) {
    return fragment.phoneInputLayout;
  }

  public static MaterialButton getRedeemButton(RedeemOptionFragment fragment) {
    return fragment.redeemButton;
  }

  public static AppCompatTextView getAmountText(RedeemOptionFragment fragment) {
    return fragment.amountText;
  }

  public static float getAmount(RedeemOptionFragment fragment) {
    return fragment.amount;
  }
}
