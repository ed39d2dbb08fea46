package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.api.model.CartItem;
import app.api.model.PagedResult;
import app.ui.CartFragment;

import l.b_2;
import l.d_2;
import l.u;

public class DeleteItemCallback implements d_2<PagedResult<CartItem>> {
    public final ConfirmDeleteClickListener owner;
    public final View view;

    public DeleteItemCallback(ConfirmDeleteClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void a(b_2<PagedResult<CartItem>> call, u<PagedResult<CartItem>> response) {
        if (response.b()) {
            owner.owner.owner.notifyItemRangeChanged(owner.owner.position, owner.owner.owner.items.size());
            owner.owner.owner.items.remove(owner.owner.position);
            owner.owner.owner.c(owner.owner.position);

            if (owner.owner.owner.items.size() == 0) {
                owner.owner.owner.clickListener.onClick(view);
                CartFragment.saveForLaterFlag = true;
            }

            owner.dialog.dismiss();
            if (response.b.values.size() != 0)
                CartAdapter.loadCart(owner.owner.owner);
        } else {
            Toast.makeText(owner.owner.owner.context, "Something Went Wrong...!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(b_2<PagedResult<CartItem>> call, Throwable t) {
    }
}
