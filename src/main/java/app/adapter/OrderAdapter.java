/*
 * Lists the user's orders with image, name, order number and a status label and icon. A card tap
 * calls the shared clickListener and then stores the order's id in AppConstants.fetchType. A tap
 * on the order number goes through OrderClickListener, which opens the fragment's default screen
 * and stores orderId. Both listeners capture the row position at bind time and read products when
 * tapped.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import d.d.a.c_2;
import d.d.a.k_2;

import java.util.List;

import app.ui.MyOrderFragment;
import app.api.model.OrderItem;
import app.ui2.AppConstants;

import zenlerix.com.R;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    public List<OrderItem> products;
    public View.OnClickListener clickListener;
    public Context context;
    /**
     * The fragment used by OrderClickListener to call openDefaultScreen.
     */
    public MyOrderFragment presenter;

    /**
     * The parameter order (listener, presenter, list, context) differs from the field order;
     * callers must match it.
     */
    public OrderAdapter(View.OnClickListener clickListener, MyOrderFragment presenter,List<OrderItem> list1, Context context) {
        this.products = list1;
        this.clickListener = clickListener;
        this.presenter = presenter;
        this.context = context;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_order, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, @SuppressLint("RecyclerView") int i) {
        try {
            k_2<Drawable> drawableTypeRequest;
            // The c_2 chain is given the context, the productImage value, 0.25f and the app_icon
            // drawable, and ends with the row's image view as its target.
            drawableTypeRequest = c_2.c(context)
                    .a(products.get(i).productImage);
            drawableTypeRequest.b(0.25f);
            drawableTypeRequest.a(R.drawable.app_icon)
                    .a(holder.getProductImage());
            holder.getNameView().setText(products.get(i).productName);
            // orderId is appended with string concatenation, so order 1042 shows as "Order Number:
            // 1042".
            holder.getOrderNumberView().setText("Order Number: " + products.get(i).orderId);
            // The shared clickListener runs before fetchType is stored. Code run inside
            // that onClick still sees the previous id.
            holder.getCardView().setOnClickListener(v -> {
                clickListener.onClick(v);
                // Reads the product at the position captured when this row was bound.
                AppConstants.fetchType = products.get(i).id;
            });
            // Each statusId is tested independently and at most one block matches. Statuses 1, 2
            // and 11 use the in_process icon, 3 the green tick, and 4, 5 and 10 the cancled icon.
            // Any other value, such as 6, matches no block and leaves both views as they were.
            if (products.get(i).statusId == 1) {
                // Status text goes into the view named priceView; this layout shows no price.
                holder.getPriceView().setText("Processing");
                holder.getDeliverView().setImageResource(R.drawable.in_process);
            }
            if(products.get(i).statusId == 2){
                holder.getPriceView().setText("Order Shipped");
                holder.getDeliverView().setImageResource(R.drawable.in_process);
            }
            if(products.get(i).statusId == 3){
                holder.getPriceView().setText("Order Delivered");
                holder.getDeliverView().setImageResource(R.drawable.greentick);
            }
            if(products.get(i).statusId == 4){
                holder.getPriceView().setText("Order cancled");
                holder.getDeliverView().setImageResource(R.drawable.cancled);
            }
            if(products.get(i).statusId == 5) {
                holder.getPriceView().setText("Order Returned");
                holder.getDeliverView().setImageResource(R.drawable.cancled);
            }
            if(products.get(i).statusId == 10) {
                holder.getDeliverView().setImageResource(R.drawable.cancled);
                holder.getPriceView().setText("Order Reject");
            }
            if(products.get(i).statusId == 11){
                holder.getPriceView().setText("Payment Pending");
                holder.getDeliverView().setImageResource(R.drawable.in_process);
            }
            // The order-number view gets its own listener, separate from the card's. It sets
            // orderId, not fetchType.
            holder.getOrderNumberView().setOnClickListener(new OrderClickListener(this, i));
        } catch (Exception e) {
            // A failure while binding is logged, and the rest of this row's setup, including the
            // order-number listener, is skipped.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // products must be non-null for the RecyclerView to query the count.
        return products.size();
    }

    /**
     * Looks up each list_order view once per inflated row and exposes them through package-private
     * getters used only by onBindViewHolder.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        private MaterialCardView cardView;
        private AppCompatTextView nameView;
        private AppCompatImageView productImage;
        private AppCompatTextView orderNumberView;
        private AppCompatTextView priceView;
        private AppCompatImageView deliverView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // The casts assume list_order holds views of these exact types under these ids.
            this.cardView = (MaterialCardView) itemView.findViewById(R.id.cardviewOrder);
            this.nameView = (AppCompatTextView) itemView.findViewById(R.id.tvProductName);
            this.productImage = (AppCompatImageView) itemView.findViewById(R.id.imageviewProductImage);
            this.orderNumberView = (AppCompatTextView) itemView.findViewById(R.id.textviewOrderNumber);
            this.priceView = (AppCompatTextView) itemView.findViewById(R.id.tvProductPrice);
            this.deliverView = (AppCompatImageView) itemView.findViewById(R.id.imageViewDeliver);
        }

        AppCompatImageView getProductImage() {
            return this.productImage;
        }

        AppCompatTextView getNameView() {
            return this.nameView;
        }

        AppCompatTextView getOrderNumberView() {
            return this.orderNumberView;
        }

        MaterialCardView getCardView() {
            return this.cardView;
        }

        AppCompatTextView getPriceView() {
            return this.priceView;
        }

        AppCompatImageView getDeliverView() {
            return this.deliverView;
        }
    }
}
