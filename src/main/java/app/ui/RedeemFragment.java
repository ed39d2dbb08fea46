/*
 * Runs the redeem-to-bank form. It binds the name, bank, account, IFSC and amount fields, links
 * the terms text to a web page, and lets ButtonToggleListener react to the terms checkbox. It also
 * requests the user's balance through RedeemBalanceCallback, which fills the amount. On submit it
 * hides the keyboard and validates the four bank fields. If the stored amount is above zero, it
 * then shows progress and sends the details with that amount to the API, and RedeemCallback
 * handles the result. The amount sent is the stored field, not the text in the amount input.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.util.PreferenceUtils;

import app.helper.StringHelper;

import zenlerix.com.R;

public class RedeemFragment extends BaseFragment {

    TextInputEditText nameInput, ifscInput, accountNumberInput, bankNameInput, amountInput;
    MaterialButton submitButton;
    TextInputLayout nameLayout, bankNameLayout, accountNumberLayout, ifscLayout;
    AppCompatTextView termsText;
    AppCompatCheckBox termsCheckBox;
    /**
     * Set through setAmount by the balance callback; it stays 0 until that response arrives, which
     * blocks submission.
     */
    private float amount;
    Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Redeem To Bank");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(((v) -> getActivity().onBackPressed()));

        nameInput = view.findViewById(R.id.EditTextName);
        nameLayout = view.findViewById(R.id.textInputName);
        bankNameInput = view.findViewById(R.id.EditTextBankName);
        bankNameLayout = view.findViewById(R.id.textInputBankName);
        accountNumberInput = view.findViewById(R.id.EditTextAccNumber);
        accountNumberLayout = view.findViewById(R.id.textInputAccNumber);
        ifscLayout = view.findViewById(R.id.textInputIFSCCode);
        ifscInput = view.findViewById(R.id.EditTextIFSCCode);
        amountInput = view.findViewById(R.id.EditTextAmount);
        submitButton = view.findViewById(R.id.submitRequest);
        termsText = view.findViewById(R.id.checkboxText);
        // The underline flag is OR-ed in so the text keeps its other paint flags.
        termsText.setPaintFlags(termsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The movement method lets link spans in the text respond to taps, alongside the click
        // listener that opens the page.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setOnClickListener(
                v -> {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shoplane.example/terms-and-condition"));
                    startActivity(browserIntent);
                }
        );
        termsCheckBox = view.findViewById(R.id.checkbox);
        termsCheckBox.setOnCheckedChangeListener(new ButtonToggleListener(this));

        submitButton.setOnClickListener(
                v -> {
                    try {
                        hideKeyboard();
                        validateInputs();
                        if (validateInputs()) {
                            // A balance of 0, or no balance received yet, shows a snackbar instead
                            // of sending a request.
                            if (amount > 0){
                                PreferenceUtils.showProgress(getActivity());
                                api.insertBankDetails(nameInput.getText().toString(), bankNameInput.getText().toString(), accountNumberInput.getText().toString(), ifscInput.getText().toString(), amount, user.id)
                                        .enqueue(new RedeemCallback(this));
                            }else {
                                showSnackbar("insufficient amount");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );
        // The balance request runs on each view creation, so the amount is fetched again whenever
        // the screen is rebuilt.
        try {
            api.getCustomerById(user.id).enqueue(new RedeemBalanceCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public TextInputEditText getAmountInput() {
        return amountInput;
    }

    /**
     * Checks name, bank name, account number and IFSC in that order and returns false at the first
     * empty one. For example, with the name filled and the bank name empty, the name error is
     * cleared, the bank error is set, and the last two layouts keep whatever errors they had.
     */
    private boolean validateInputs() {
        if (StringHelper.isEmpty(nameInput)) {
            nameLayout.setError("please enter your name");
            return false;
        } else {
            nameLayout.setError("");
        }

        if (StringHelper.isEmpty(bankNameInput)) {
            bankNameLayout.setError("please enter bank name");
            return false;
        } else {
            bankNameLayout.setError("");
        }

        if (StringHelper.isEmpty(accountNumberInput)) {
            accountNumberLayout.setError("please enter account number");
            return false;
        } else {
            accountNumberLayout.setError("");
        }

        if (StringHelper.isEmpty(ifscInput)) {
            ifscLayout.setError("please enter ifsc code");
            return false;
        } else {
            ifscLayout.setError("");
        }

        return true;
    }
}
