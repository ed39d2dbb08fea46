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
        fragment.setSelectedRadio((RadioButton) view.findViewById(checkedId));
        // This matches the radio button's displayed text, so renaming that label sends every
        // choice to the phone branch.
        if (fragment.getSelectedRadio().getText().equals("Redeem To Bank")) {
            fragment.getContinueButton().setVisibility(View.VISIBLE);
            fragment.getPhoneInputLayout().setVisibility(View.GONE);
            fragment.getRedeemButton().setVisibility(View.GONE);
            fragment.getAmountText().setVisibility(View.GONE);
        } else {
            fragment.getRedeemButton().setVisibility(View.VISIBLE);
            fragment.getContinueButton().setVisibility(View.GONE);
            fragment.getPhoneInputLayout().setVisibility(View.VISIBLE);
            fragment.getAmountText().setVisibility(View.VISIBLE);
        }
    }
}
