/*
 * Builds the notifications screen. It inflates the layout, keeps references to the list and the
 * empty-state views, and wires the back arrow and the empty-state button. It then starts an
 * asynchronous notification request for the current user, with NotificationListCallback receiving
 * the result.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class NotificationFragment extends BaseFragment{

  /**
   * These public fields stay null until onCreateView assigns them, so the accessors below return
   * null if they are called earlier.
   */
  public Toolbar toolbar;
  public RecyclerView recyclerView;
  public ConstraintLayout noItemLayout;
  public AppCompatImageView noItemImage;
  public AppCompatTextView noItemText;
  public MaterialButton noItemButton;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(zenlerix.com.R.layout.fragment_notification, container, false);
    toolbar = view.findViewById(zenlerix.com.R.id.toolbar);
    recyclerView = view.findViewById(zenlerix.com.R.id.recyclerViewNotification);
    noItemLayout = view.findViewById(zenlerix.com.R.id.no_item_layout);
    noItemText = view.findViewById(zenlerix.com.R.id.no_item_text_view);
    noItemImage = view.findViewById(zenlerix.com.R.id.no_item_image_view);
    noItemButton = view.findViewById(zenlerix.com.R.id.no_item_button);
    // The empty-state button opens a new HomeFragment rather than going back.
    noItemButton.setOnClickListener(v -> showFragment(new HomeFragment(),null));
    toolbar.setTitle("Notifications");
    toolbar.setNavigationIcon(zenlerix.com.R.drawable.backarrow);
    // The back arrow hands over to the activity's own back handling.
    toolbar.setNavigationOnClickListener(view1 -> i().onBackPressed());
    try {
      // The list is fetched every time the view is created, so returning to this screen reloads
      // it; an exception while building the call is only printed and the view is still returned.
      api.getNotifications(user.id).enqueue(new NotificationListCallback(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return view;
  }

  // Static accessors used by the response callbacks
  public static RecyclerView getRecyclerView(NotificationFragment fragment) {
    return fragment.recyclerView;
  }

  public static AppCompatImageView getNoItemImage(NotificationFragment fragment) {
    return fragment.noItemImage;
  }

  public static AppCompatTextView getNoItemText(NotificationFragment fragment) {
    return fragment.noItemText;
  }

  public static ConstraintLayout getNoItemLayout(NotificationFragment fragment) {
    return fragment.noItemLayout;
  }
}
