/*
 * Click handler for a confirm button that asks the API to remove the held CartItem by its id. It
 * hands the result to ListResponseCallback, which reads this listener's fragment and dialog
 * fields.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import app.api.model.CartItem;

public class ConfirmActionClickListener implements View.OnClickListener{
    final DeliveryFragment fragment;
    private final CartItem cartItem;
    final DialogInterface dialog;

    public ConfirmActionClickListener(DeliveryFragment fragment, CartItem item, DialogInterface dialog) {
        this.fragment = fragment;
        this.cartItem = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.api.removeFromCart(cartItem.id).enqueue(new ListResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
