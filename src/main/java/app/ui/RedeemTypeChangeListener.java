package app.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Switches RedeemFragment2 between the bank option (continue button) and the phone option (phone
 * field, redeem button and amount text).
 */
public class RedeemTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final RedeemFragment2 fragment;
    private final View view;

    public RedeemTypeChangeListener(RedeemFragment2 fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RedeemFragment2.setSelectedRadio(fragment, (RadioButton) view.findViewById(checkedId));
        // This matches the radio button's displayed text, so renaming that label sends every
        // choice to the phone branch.
        if (RedeemFragment2.getSelectedRadio(fragment).getText().equals("Redeem To Bank")) {
            RedeemFragment2.getContinueButton(fragment).setVisibility(View.VISIBLE);
            RedeemFragment2.getPhoneInputLayout(fragment).setVisibility(View.GONE);
            RedeemFragment2.getRedeemButton(fragment).setVisibility(View.GONE);
            RedeemFragment2.getAmountText(fragment).setVisibility(View.GONE);
        } else {
            RedeemFragment2.getRedeemButton(fragment).setVisibility(View.VISIBLE);
            RedeemFragment2.getContinueButton(fragment).setVisibility(View.GONE);
            RedeemFragment2.getPhoneInputLayout(fragment).setVisibility(View.VISIBLE);
            RedeemFragment2.getAmountText(fragment).setVisibility(View.VISIBLE);
        }
    }
}
