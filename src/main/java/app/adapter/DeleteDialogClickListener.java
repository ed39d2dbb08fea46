/*
 * Opens the delete confirmation dialog for a wishlist row when its delete icon is clicked. It
 * inflates the alert_dialog layout and passes it to m_2.a_2. It shows the Dialog returned by the
 * second a() call. It then wires the OK button to DeleteClickListener and the cancel button to
 * DismissClickListener, handing both the shown dialog.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import c.b.a.m_2;

import com.google.android.material.button.MaterialButton;

import zenlerix.com.R;

public class DeleteDialogClickListener implements View.OnClickListener {
    public final WishListAdapter adapter;
    /**
     * The row position at bind time, handed on so the delete action can find its item.
     */
    public final int position;
    public final WishListAdapter.ViewHolder holder;

    public DeleteDialogClickListener(WishListAdapter adaptet, int position, WishListAdapter.ViewHolder holder) {
        this.adapter = adaptet;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.alert_dialog, null);
            m_2.a_2 builder = new m_2.a_2(adapter.context);
            builder.a(view);

            // Both buttons come from the inflated view, not from the dialog, so they can be looked
            // up before the dialog exists.
            MaterialButton cancelButton = view.findViewById(R.id.btnCancle);
            MaterialButton okButton = view.findViewById(R.id.btnOk);

            builder.a();
            Dialog dialog = builder.a();
            dialog.show();

            // The listeners are attached after show(), which works because the user cannot click
            // before this handler returns.
            okButton.setOnClickListener(new DeleteClickListener(this, dialog));
            cancelButton.setOnClickListener(new DismissClickListener(this, dialog));

        } catch (Exception e) {
            // Any failure while inflating or building is printed, and no dialog appears.
            e.printStackTrace();
        }
    }
}
