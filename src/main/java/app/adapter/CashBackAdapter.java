/*
 * Binds WalletTransaction entries into item_cash_back_list cards showing the note, signed amount,
 * order id and amount, date and a pending icon. Colour and visibility are decided per entry from
 * the sign of amount, refCustomerId, success and orderId. A card tap takes one of two routes.
 * Order cashbacks call clickListener and publish the order id through AppConstants. Every other
 * entry fetches bank details by entry id through apiService, and RedeemDetailCallback shows them
 * in a popup.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.api.ApiClient;
import app.api.ShopApi;
import app.api.model.UserProfile;
import app.api.model.WalletTransaction;
import app.ui2.AppConstants;

import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;

import java.util.List;

import zenlerix.com.R;

@SuppressLint("SetTextI18n")
public class CashBackAdapter extends RecyclerView.Adapter {

    public Context context;
    public View.OnClickListener clickListener;
    public List<WalletTransaction> cashBacks;
    /**
     * This service is used only for the bank-details lookup on a card tap.
     */
    public ShopApi apiService = ApiClient.createService(ShopApi.class);


    public CashBackAdapter(Context ctx, List<WalletTransaction> cashBacks,
                           View.OnClickListener clickListener) {
        UserProfile user = new Gson().fromJson(
                PreferenceUtils.getString("user"), UserProfile.class);
        this.context = ctx;
        this.cashBacks = cashBacks;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cash_back_list, parent, false);

        return new CashBackViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 final int position) {
        // The cast holds because onCreateViewHolder only returns CashBackViewHolder.
        final CashBackViewHolder cashBackHolder = (CashBackViewHolder) holder;
        try {
            // Negative amounts colour the note red, and anything else, zero included, gets green.
            // Both branches set a colour because holders are reused across entries.
            if (this.cashBacks.get(position).amount < 0) {
                CashBackViewHolder.getNoteText(cashBackHolder)
                        .setTextColor(this.context.getResources().
                                getColor(R.color.md_red_A700));
            } else {
                CashBackViewHolder.getNoteText(cashBackHolder).
                        setTextColor(this.context.getResources().
                                getColor(R.color.md_green_600));
            }
            // An entry with a referring customer hides the order id and order amount views; other
            // entries show them.
            if (this.cashBacks.get(position).refCustomerId != null) {
                CashBackViewHolder.getOrderAmountText(cashBackHolder).setVisibility(View.GONE);
                CashBackViewHolder.getOrderIdText(cashBackHolder).setVisibility(View.GONE);
            } else {
                // The else branch restores visibility that a recycled holder may have lost. The
                // orderId check below can hide both views again. With refCustomerId null and
                // orderId 0 they end up hidden; with refCustomerId null and orderId 12 they stay
                // shown.
                CashBackViewHolder.getOrderAmountText(cashBackHolder).setVisibility(View.VISIBLE);
                CashBackViewHolder.getOrderIdText(cashBackHolder).setVisibility(View.VISIBLE);
            }
            if (this.cashBacks.get(position).success) {
                CashBackViewHolder.getPendingImage(cashBackHolder).setVisibility(View.GONE);
            } else {
                CashBackViewHolder.getPendingImage(cashBackHolder).setVisibility(View.VISIBLE);
            }
            // A zero orderId hides both order views and labels the amount "Amount: ". Any other
            // orderId uses "CashBack: ". A negative amount on a zero-order entry therefore reads
            // after "Amount: " beside a red note.
            if (this.cashBacks.get(position).orderId == 0) {
                CashBackViewHolder.getOrderIdText(cashBackHolder).setVisibility(View.GONE);
                CashBackViewHolder.getOrderAmountText(cashBackHolder).setVisibility(View.GONE);

                CashBackViewHolder.getDiscountText(cashBackHolder)
                        .setText("Amount: " + this.cashBacks.get(position).amount);

            } else {
                CashBackViewHolder.getDiscountText(cashBackHolder)
                        .setText("CashBack: " + this.cashBacks.get(position).amount);

            }

            CashBackViewHolder.getNoteText(cashBackHolder)
                    .setText(this.cashBacks.get(position).note);

            // Order id and order amount texts are written on every bind, including when their
            // views were hidden above.
            CashBackViewHolder.getOrderIdText(cashBackHolder)
                    .setText("OrderId: " + this.cashBacks.get(position).orderId);

            CashBackViewHolder.getOrderAmountText(cashBackHolder).setText("OrderAmount: " +
                    this.cashBacks.get(position).orderAmount);

            CashBackViewHolder.getDiscountDateText(cashBackHolder)
                    .setText(this.cashBacks.get(position).dateStr);

            // The lambda reads the entry again by the bound position at click time, so the tap
            // acts on whatever the list holds at that index then.
            CashBackViewHolder.getCashbackCard(cashBackHolder).
                    setOnClickListener(v -> {
                        // Order cashbacks open the order, other entries show the redeem details
                        if (this.cashBacks.get(position).orderId != 0
                                && this.cashBacks.get(position).refCustomerId == null) {
                            // This route needs both a non-zero orderId and no refCustomerId. For
                            // example, orderId 12 with refCustomerId 5 goes to the bank-details
                            // lookup instead. clickListener runs before AppConstants.orderId is
                            // written, so anything it reads from there immediately still holds the
                            // previous value.
                            this.clickListener.onClick(v);
                            AppConstants.orderId = this.cashBacks.get(position).orderId;
                        } else {
                            // The entry's own id, not orderId, is the key for the bank-details
                            // lookup.
                            Integer id = this.cashBacks.get(position).id;
                            // This try covers only building and enqueuing the call. Network
                            // failures and replies arrive in RedeemDetailCallback, which is given
                            // this adapter for its context.
                            try {
                                this.apiService.getBankDetails(id)
                                        .enqueue(new RedeemDetailCallback(this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            // Any exception while binding is printed, and the card is left partly bound.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return this.cashBacks.size();
    }

    /**
     * This is a static nested class, so it keeps no reference to the adapter. The static getters
     * only return the matching field.
     */
    public static class CashBackViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView noteText;
        public AppCompatTextView orderIdText;
        public AppCompatTextView orderAmountText;
        public AppCompatTextView discountText;
        public AppCompatTextView discountDateText;
        public AppCompatImageView pendingImage;
        public MaterialCardView cashbackCard;

        public CashBackViewHolder(View itemView) {
            super(itemView);
            noteText = itemView.findViewById(R.id.tvOrderNote);
            orderIdText = itemView.findViewById(R.id.tvOrderID);
            orderAmountText = itemView.findViewById(R.id.tvOrderAmount);
            discountText = itemView.findViewById(R.id.tvOrderDiscount);
            discountDateText = itemView.findViewById(R.id.tvOrderDiscountDate);
            pendingImage = itemView.findViewById(R.id.pendingImage);
            cashbackCard = itemView.findViewById(R.id.cardViewCashback);
        }

        public static AppCompatTextView getNoteText(
                CashBackViewHolder cashBackViewHolder) {
            return cashBackViewHolder.noteText;
        }

        public static AppCompatTextView getOrderAmountText(
                CashBackViewHolder cashBackViewHolder) {
            return cashBackViewHolder.orderAmountText;
        }

        public static AppCompatTextView getOrderIdText(
                CashBackViewHolder cashBackViewHolder) {
            return cashBackViewHolder.orderIdText;
        }

        public static AppCompatImageView getPendingImage(
                CashBackViewHolder cashBackViewHolder) {
            return cashBackViewHolder.pendingImage;
        }

        public static AppCompatTextView getDiscountText(
                CashBackViewHolder cashBackViewHolder) {
            return cashBackViewHolder.discountText;
        }

        public static AppCompatTextView getDiscountDateText(
                CashBackViewHolder cashBackViewHolder) {
            return cashBackViewHolder.discountDateText;
        }

        public static MaterialCardView getCashbackCard(
                CashBackViewHolder cashBackViewHolder) {
            return cashBackViewHolder.cashbackCard;
        }
    }
}
