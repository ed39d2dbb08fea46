/*
 * Shows one row per seller cart with its price, delivery, coupon, wallet and total values and a
 * nested list of that seller's items. distributeAmount spreads a wallet amount over the sellers in
 * list order and lowers each seller's grand total in place on the shared SellerCart objects. It
 * then writes the sum to DeliveryFragment's price text and rebinds every row, so onBindViewHolder
 * shows the new values. The two callbacks given to the constructor reach every nested
 * CartDeliveryAdapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ShopApi;
import app.api.model.SellerCart;
import app.api.model.ShippingAddress;
import app.api.model.UserProfile;
import app.listener.CartItemCallback;
import app.resources.util.PreferenceUtils;
import app.ui.DeliveryFragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import zenlerix.com.R;

/**
 * Outer list with one row per seller cart. Each row holds a nested RecyclerView that shows that
 * seller's items through CartDeliveryAdapter.
 */
public class SellerCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both are held only to be handed to each CartDeliveryAdapter built in onBindViewHolder;
     * summaryCallback is a ShippingAddress, stored as the constructor received it.
     */
    public CartItemCallback itemCallback;
    public ShippingAddress summaryCallback;
    /**
     * A single pool is shared by every nested list, so item views that scroll out of one seller's
     * list can be reused by another's. It is attached to each nested list in onBindViewHolder.
     */
    public RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    /**
     * Read by getItemCount and onBindViewHolder; a null list makes getItemCount throw.
     */
    public List<SellerCart> cartItems;
    public Context context;
    public SellerCart currentItem;
    /**
     * Running sum of wallet money applied to sellers, returned by distributeAmount; it starts at
     * zero and is only ever added to.
     */
    public float amountUsed;
    /**
     * Sum of the reduced grand totals shown in DeliveryFragment's price text; like amountUsed it
     * is only added to, or set back to zero.
     */
    public int total;


    // Splits the wallet amount over the sellers: 11 * (n + 1), or what is left if less, to each
    // seller but the last, nothing once it runs out, the remainder to the last one.
    public float distributeAmount(List<SellerCart> items, float walletDistribution) {
        // Example with three sellers and a wallet of 100: index 0 takes 11 (89 left), index 1
        // takes 22 (67 left), and the last seller gets 67, giving [11, 22, 67]; a wallet of 5
        // gives [5, 0, 0]. With one seller the whole amount goes to it. With no items nothing is
        // split and the current total is shown. amountUsed and total are fields that add up
        // across calls; this method does not reset them.
        int count = items.size();
        // The first pass builds exactly one share per item: every index before the last adds one
        // entry, and the last index adds the remainder and stops, so the second pass can read
        // distribution.get(i) for every i.
        int index = 0;
        ArrayList<Float> distribution = new ArrayList<>();
        while (index < count) {
            if (index != items.size() - 1) {
                if (walletDistribution > 0) {
                    float share = Math.min(11 * (index + 1), walletDistribution);
                    walletDistribution -= share;
                    distribution.add(share);
                    if (index == items.size() + 1) {
                        distribution.add(walletDistribution);
                        break;
                    }
                } else {
                    distribution.add(0F);
                }
            } else {
                distribution.add(walletDistribution);
                break;
            }
            index++;
        }
        // Second pass. Each seller's share is taken off its grand total, and the rest is added to
        // the displayed total.
        for (int i = 0; i < items.size(); ++i) {
            // A share smaller than the grand total is taken off it; an equal or larger share lets
            // the wallet cover the whole total. Example: grand total 40 with share 22 gives wallet
            // 22 and total 18; grand total 20 with share 22 gives wallet 20 and total 0, so only
            // 20 counts toward amountUsed.
            if ((float) items.get(i).getGrandTotal() > distribution.get(i)) {
                amountUsed = amountUsed + distribution.get(i);
                items.get(i).walletBalance = distribution.get(i);
                // The cast drops the fraction: 50 - 11.5 = 38.5 is stored as 38.
                items.get(i).grandTotal = (int) (items.get(i).getGrandTotal() - distribution.get(i));
                total = total + items.get(i).getGrandTotal();
            } else {
                amountUsed = amountUsed + items.get(i).grandTotal;
                items.get(i).walletBalance = items.get(i).grandTotal;
                items.get(i).grandTotal = 0;
                total = total + items.get(i).getGrandTotal();
                if (total < 0) {
                    total = 0;
                }
            }
        }
        // Writes through a static view on DeliveryFragment, so that fragment's view must exist
        // before this method is called.
        DeliveryFragment.finalPriceText.setText(new StringBuilder("₹").append(total).toString());
        // Rebinds every row so the new wallet and grand-total values are shown.
        notifyDataSetChanged();
        // Because amountUsed is a field, a second call returns the sum over both calls, not just
        // this one.
        return amountUsed;
    }


    /**
     * Holds the seller-level text views and the nested list of one row; the ids come from
     * list_cart_delivery_parent_layout, inflated in onCreateViewHolder.
     */
    class CartDeliveryViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView itemsRecycler;
        public AppCompatTextView sellerName, priceValue, deliveryValue, couponValue, walletValue, totalValue;

        public CartDeliveryViewHolder(View itemView) {
            super(itemView);
            itemsRecycler = itemView.findViewById(R.id.recyclerViewItems);
            sellerName = itemView.findViewById(R.id.tvSellerName);
            priceValue = itemView.findViewById(R.id.tvPriceValue);
            deliveryValue = itemView.findViewById(R.id.tvDeliveryPriceValue);
            couponValue = itemView.findViewById(R.id.tvCouponCodeValue);
            walletValue = itemView.findViewById(R.id.tvWalletBalanceValue);
            totalValue = itemView.findViewById(R.id.tvTotalPriceValue);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CartDeliveryViewHolder.
        CartDeliveryViewHolder viewHolder = (CartDeliveryViewHolder) holder;
        // Overwritten on every bind, so after a scroll this field holds whichever row was bound
        // last.
        currentItem = cartItems.get(position);

        (viewHolder).sellerName.setText(currentItem.sellerName);
        ((CartDeliveryViewHolder) viewHolder).priceValue.setText(new StringBuilder("₹").append(currentItem.subTotal).toString());
        ((CartDeliveryViewHolder) viewHolder).deliveryValue.setText(new StringBuilder("₹").append(currentItem.shippingPrice).toString());
        ((CartDeliveryViewHolder) viewHolder).couponValue.setText(new StringBuilder("₹").append(currentItem.discount).toString());
        ((CartDeliveryViewHolder) viewHolder).walletValue.setText(new StringBuilder("₹").append(currentItem.walletBalance).toString());
        ((CartDeliveryViewHolder) viewHolder).totalValue.setText(new StringBuilder("₹").append(currentItem.getGrandTotal()).toString());

        // A layout manager can be attached to only one RecyclerView, so each bind makes its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                viewHolder.itemsRecycler.getContext(),
                LinearLayoutManager.VERTICAL, false
        );

        // The prefetch count is the size of the nested list, so all of a seller's items can be
        // prepared when the row scrolls in.
        layoutManager.setInitialPrefetchItemCount(currentItem.getCarts().size());
        // A new inner adapter is built on each bind, and the callbacks are passed to it unchanged.
        CartDeliveryAdapter adapter = new CartDeliveryAdapter(context, currentItem.getCarts(), itemCallback, summaryCallback);

        // Setting the adapter replaces any adapter left on this recycled row from an earlier
        // seller, so the row does not keep showing another seller's items.
        viewHolder.itemsRecycler.setLayoutManager(layoutManager);
        viewHolder.itemsRecycler.setAdapter(adapter);
        viewHolder.itemsRecycler.setRecycledViewPool(viewPool);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only for layout parameters.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cart_delivery_parent_layout, parent, false);
        return new CartDeliveryViewHolder(mView);
    }


    /**
     * The list is kept by reference, not copied. Later changes to carts appear after a notify
     * call.
     */
    public SellerCartAdapter(Context context, List<SellerCart> carts, CartItemCallback callback, ShippingAddress listener) {
        // PreferenceUtils.getString is called here, so PreferenceUtils.preferences must be set
        // before the adapter is built.
        final ShopApi webservice = ApiClient.createService(ShopApi.class);
        UserProfile userProfile = new Gson().fromJson(PreferenceUtils.getString("user"), UserProfile.class);

        this.context = context;
        cartItems = carts;
        itemCallback = callback;
        summaryCallback = listener;
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }
}
