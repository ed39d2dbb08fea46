/*
 * Lists notifications with each one's description, date and optional image, and turns a tap on its
 * card into navigation. The tap matches notificationType in lower case: "order" opens
 * MyOrderFragment, "product" stores the product ids and opens ProductDetailFragment, "category"
 * sets the category id, list type and filter flags before opening ProductListFragment, and "offer"
 * hands the offer slug to a ProductListFragment in a Bundle. Each fragment is committed through
 * the static openFragment, which needs a context that is a j_2.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import c.m.a.D;
import c.m.a.i_2;
import c.m.a.j_2;

import com.google.android.material.card.MaterialCardView;

import d.d.a.c_2;
import d.d.a.k_2;
import app.resources.util.PreferenceUtils;

import java.util.List;

import app.ui2.AppConstants;
import app.ui.ProductDetailFragment;
import app.ui.HomeFragment;
import app.ui.ProductListFragment;
import app.ui.SearchFragment;
import app.ui.MyOrderFragment;
import app.api.model.Notification;

import zenlerix.com.R;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Notification> notifications;
    public Context context;

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView notificationText, notificationDate;
        public AppCompatImageView notificationImage;
        public MaterialCardView notificationCard;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            notificationText = itemView.findViewById(R.id.textviewNotification);
            notificationDate = itemView.findViewById(R.id.NotificationDate);
            notificationImage = itemView.findViewById(R.id.imageViewNotification);
            notificationCard = itemView.findViewById(R.id.notificationCardView);

        }
    }

    public NotificationAdapter(List<Notification> notifications, Context context) {
        this.notifications = notifications;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates NotificationViewHolder.
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        try {
            viewHolder.notificationText.setText(notifications.get(position).description);
            viewHolder.notificationDate.setText(notifications.get(position).notificationDate);
            // The image-loading branch never sets the image view back to VISIBLE, so marking the
            // holder non-recyclable keeps an INVISIBLE image from one entry from being carried
            // into another row.
            viewHolder.setIsRecyclable(false);
            // A null imageUrl hides the image with INVISIBLE, which keeps its space in the card.
            if (notifications.get(position).imageUrl != null) {
                k_2 requestBuilder = (k_2) c_2.c(context)
                        .a(notifications.get(position).imageUrl)
                        .a(PreferenceUtils.getPlaceholder(context));

                ((k_2) requestBuilder
                        .a(R.drawable.app_icon))
                        .a(viewHolder.notificationImage);
            } else {
                viewHolder.notificationImage.setVisibility(View.INVISIBLE);
            }

            // The listener captures the position at bind time; if the list changes without a
            // rebind, the tap acts on whatever entry is then at that index.
            viewHolder.notificationCard.setOnClickListener(view -> {
                try {
                    // A notification with no type makes the tap do nothing.
                    if (notifications.get(position).notificationType == null) {
                        return;
                    }
                    // Lower-casing makes "ORDER" and "Order" both match "order". The checks are
                    // separate ifs, but one string can equal only one of them, so at most one
                    // branch runs; any other type does nothing.
                    String type = notifications.get(position).notificationType.toLowerCase();
                    if (type.equals("order")) {
                        openFragment(new MyOrderFragment(), null, context);
                    }
                    if (type.equals("product")) {
                        // The main id is stored as its string form under "ProductMainId" before
                        // the detail fragment is opened.
                        PreferenceUtils.putString("ProductMainId", String.valueOf
                                (notifications.get(position).productMainId));
                        AppConstants.productId = notifications.get(position).productId;

                        openFragment(new ProductDetailFragment(), null, context);
                    }
                    if (type.equals("category")) {
                        AppConstants.categoryId = notifications.get(position).categoryId;
                        AppConstants.listType = 5;
                        HomeFragment.filterApplied = HomeFragment.fromNewArrival = SearchFragment.searchSubmitted = false;
                        openFragment(new ProductListFragment(), null, context);
                    }
                    if (type.equals("offer")) {
                        // Unlike the category branch, an offer sets filterApplied to true and
                        // clears only the other two flags.
                        HomeFragment.filterApplied = true;
                        HomeFragment.fromNewArrival = SearchFragment.searchSubmitted = false;
                        i_2 fragment = new ProductListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("Slug", notifications.get(position).offerSlug);
                        fragment.f(bundle);
                        openFragment(fragment, null, context);
                    }

                } catch (Exception error) {
                    // A failed cast or lookup during the tap is printed, and no fragment is opened
                    // for the steps that were not reached.
                    error.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_notification, parent, false);
        return new NotificationViewHolder(mView);

    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Commits the fragment into R.id.container through a D taken from the context. A context that
     * is not a j_2 throws ClassCastException, which this method does not catch; the callers in
     * this file wrap it in try.
     */
    public static void openFragment(i_2 fragment, String tag, Context context) {

        D transaction = ((j_2) context).j().a();
        transaction.a(R.id.container, fragment);
        // With a null tag the class name is used, for example "app.ui.MyOrderFragment" for a
        // MyOrderFragment.
        transaction.a(tag == null ? fragment.getClass().getName() : tag);
        transaction.b();
    }

}
