/*
 * Shows the items of one order, each row with name, unit price, quantity and product image. It
 * keeps no click handling or selection state, so it only reflects the list and context given to
 * its constructor.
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

import d.d.a.c_2;

import java.util.List;

import app.api.model.OrderItem;

import zenlerix.com.R;

public class OrderSummaryAdapter extends RecyclerView.Adapter<OrderSummaryAdapter.OrderSummaryViewHolder> {

    /**
     * Indexed directly by the bound position, so it must not be null or shrink without a notify
     * call.
     */
    public List<OrderItem> items;
    public Context context;

    public OrderSummaryAdapter(List<OrderItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public OrderSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_order_summary, viewGroup, false);
        return new OrderSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderSummaryViewHolder holder, @SuppressLint("RecyclerView") int i) {
        try {
            // A null productName clears the name view.
            if (items.get(i).productName != null) {
                holder.getNameView().setText(items.get(i).productName);
            } else {
                holder.getNameView().setText("");
            }
            // purchaseRate is appended after the rupee sign using Java's string conversion, with
            // no rounding or number formatting.
            holder.getPriceView().setText("₹" + items.get(i).purchaseRate);
            // For example, a quantity of 3 shows as "Quantity: 3".
            holder.getQuantityView().setText("Quantity: " + items.get(i).quantity);
            // The c_2 chain gets the stored context, the productImage value, 0.25f, the app_icon
            // drawable and this row's image view.
            c_2.c(context).a(items.get(i).productImage)
                    .b(0.25f)
                    .a(R.drawable.app_icon)
                    .a(holder.getImageView());
        } catch (Exception e) {
            // Exceptions are logged and stop this row's binding; views already set keep their new
            // values.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // items must be non-null for the RecyclerView to query the count.
        return items.size();
    }

    /**
     * Looks up each list_item_order_summary view once per inflated row; the getters are
     * package-private and used only while binding.
     */
    public class OrderSummaryViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView nameView;
        private AppCompatTextView priceView;
        private AppCompatTextView quantityView;
        private AppCompatImageView imageView;

        public OrderSummaryViewHolder(View itemView) {
            super(itemView);
            // The casts assume the layout holds these exact view types under these ids.
            this.nameView = (AppCompatTextView) itemView.findViewById(R.id.tvProductName);
            this.priceView = (AppCompatTextView) itemView.findViewById(R.id.tvProductPrice);
            this.quantityView = (AppCompatTextView) itemView.findViewById(R.id.tvProductQuantity);
            this.imageView = (AppCompatImageView) itemView.findViewById(R.id.imageviewProductImage);
        }

        AppCompatTextView getNameView() {
            return this.nameView;
        }

        AppCompatTextView getPriceView() {
            return this.priceView;
        }

        AppCompatTextView getQuantityView() {
            return this.quantityView;
        }

        AppCompatImageView getImageView() {
            return this.imageView;
        }
    }
}
