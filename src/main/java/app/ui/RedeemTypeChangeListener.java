/*
 * Reacts to a radio selection by finding the checked button in the given view and storing it on
 * the fragment. It then toggles four controls through the fragment's static accessors according to
 * that button's label.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Switches RedeemOptionFragment between the bank option (continue button) and the phone option (phone
 * field, redeem button and amount text).
 */
public class RedeemTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final RedeemOptionFragment fragment;
    private final View view;

    public RedeemTypeChangeListener(RedeemOptionFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button is looked up by checkedId in the view passed to the constructor, so that view
        // must contain the group's buttons.
        RedeemOptionFragment.setSelectedRadio(fragment, (RadioButton) view.findViewById(checkedId));
        // The choice compares the visible label text, so any label other than the exact bank text
        // selects the phone layout.
        if (RedeemOptionFragment.getSelectedRadio(fragment).getText().equals("Redeem To Bank")) {
            RedeemOptionFragment.getContinueButton(fragment).setVisibility(View.VISIBLE);
            RedeemOptionFragment.getPhoneInputLayout(fragment).setVisibility(View.GONE);
            RedeemOptionFragment.getRedeemButton(fragment).setVisibility(View.GONE);
            RedeemOptionFragment.getAmountText(fragment).setVisibility(View.GONE);
        } else {
            RedeemOptionFragment.getRedeemButton(fragment).setVisibility(View.VISIBLE);
            RedeemOptionFragment.getContinueButton(fragment).setVisibility(View.GONE);
            RedeemOptionFragment.getPhoneInputLayout(fragment).setVisibility(View.VISIBLE);
            RedeemOptionFragment.getAmountText(fragment).setVisibility(View.VISIBLE);
        }
    }
}
