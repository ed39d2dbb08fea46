/*
 * Opens the delete confirmation dialog for a cart row. It inflates the alert_dialog layout, passes
 * it to m_2.a_2, and shows the Dialog returned by the second a() call. It then gives itself and
 * the dialog to ConfirmDeleteClickListener for OK and to CancelDialogClickListener for cancel.
 * Unlike the wishlist version, nothing here is wrapped in a try block.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import c.b.a.m_2;

import com.google.android.material.button.MaterialButton;

import zenlerix.com.R;

public class ShowDeleteDialogListener implements View.OnClickListener {
    public final CartAdapter owner;
    /**
     * The row position at bind time. ConfirmDeleteClickListener later indexes the adapter's items
     * with it, so it must still point at the same row when OK is clicked.
     */
    public final int position;
    public final CartAdapter.CartViewHolder holder;


    public ShowDeleteDialogListener(CartAdapter cartAdapter, int position, CartAdapter.CartViewHolder holder) {
        this.owner = cartAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        LayoutInflater inflater = (LayoutInflater) owner.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.alert_dialog, null);
        m_2.a_2 builder = new m_2.a_2(owner.context);
        builder.a(v);

        MaterialButton cancelButton = v.findViewById(R.id.btnCancle);
        MaterialButton okButton = v.findViewById(R.id.btnOk);

        builder.a();
        Dialog dialog = builder.a();
        dialog.show();

        // The confirm listener reaches the adapter and position through this object, and it keeps
        // the dialog so the reply handler can dismiss it.
        okButton.setOnClickListener(new ConfirmDeleteClickListener(this, dialog));

        cancelButton.setOnClickListener(new CancelDialogClickListener(this, dialog));
    }
}
