/*
 * Shows each CodeEntry's code and description in list_coupon_code_item rows, each with an Apply
 * button. The adapter keeps just the list, stored by reference, and one click listener shared by
 * every row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.api.model.CodeEntry;
import app.ui.DeliveryFragment;

import zenlerix.com.R;

/**
 * Coupon list. Tapping Apply writes the coupon code into DeliveryFragment's static field; the
 * delivery screen the click listener opens applies it.
 */
public class CouponAdapter extends RecyclerView.Adapter {

    public List<CodeEntry> coupons;
    public View.OnClickListener clickListener;

    /**
     * Static nested holder whose static getters only return its fields.
     */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView couponName;
        public AppCompatTextView couponDescription;
        public MaterialButton applyButton;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            couponName = itemView.findViewById(R.id.CouponCodeName);
            couponDescription = itemView.findViewById(R.id.CouponCodeDescription);
            applyButton = itemView.findViewById(R.id.Apply);
        }

        public static AppCompatTextView getCouponName(
                CouponViewHolder couponViewHolder) {
            return couponViewHolder.couponName;
        }

        public static AppCompatTextView getCouponDescription(
                CouponViewHolder couponViewHolder) {
            return couponViewHolder.couponDescription;
        }

        public static MaterialButton getApplyButton(
                CouponViewHolder couponViewHolder) {
            return couponViewHolder.applyButton;
        }
    }

    /**
     * The argument order is list, context, listener, unlike CartAdapter, which takes the context
     * first.
     */
    public CouponAdapter(List<CodeEntry> cEntries, Context ctx,
                         View.OnClickListener cListener) {
        this.coupons = cEntries;
        clickListener = cListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_coupon_code_item, parent, false);
        return new CouponViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        // The cast holds because onCreateViewHolder only makes CouponViewHolder.
        CouponViewHolder couponHolder = (CouponViewHolder) holder;
        try {
            CouponViewHolder.getCouponName(couponHolder).setText(
                    this.coupons.get(position).code);
            CouponViewHolder.getCouponDescription(couponHolder).setText(
                    this.coupons.get(position).description);
            // The lambda keeps the bound position and reads the code again on tap. If the list
            // changes without rebinding, the tap applies whatever code then sits at that index.
            CouponViewHolder.getApplyButton(couponHolder).setOnClickListener(v -> {
                // The code is set before onClick, so the screen the listener opens can already
                // read the chosen code.
                DeliveryFragment.couponCode = this.coupons.get(position).code;
                this.clickListener.onClick(v);
            });

        } catch (Exception e) {
            // A binding failure is printed, and the row stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this to size the list, and a null coupons list throws here.
        return coupons.size();
    }
}
