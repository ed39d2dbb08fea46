/*
 * Builds the offers screen. It inflates the layout, shows progress and requests the offer list,
 * whose callback later fills the grid or the empty state. It then sets up the bottom navigation
 * bar with index 3 selected and BottomTabListener handling taps. The request and the navigation
 * setup each sit in their own try block, so a failure in either is printed and the view is still
 * returned.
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

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.button.MaterialButton;

import d.c.a.g_2;
import app.resources.util.PreferenceUtils;

public class OffersFragment extends BaseFragment  {

  /**
   * These fields are null until onCreateView assigns them, which happens before the offer request
   * is sent.
   */
  public RecyclerView offersList;
  public AHBottomNavigation bottomNav;
  public ConstraintLayout noItemLayout;
  public AppCompatImageView noItemImage;
  public AppCompatTextView noItemText;
  public MaterialButton noItemButton;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(zenlerix.com.R.layout.fragment_offer_coupon, container, false);

    offersList = view.findViewById(zenlerix.com.R.id.recycleViewOfferList);
    // showProgress is called here and again just before the request, while OfferListCallback calls
    // hideProgress once in each outcome.
    PreferenceUtils.showProgress(i());

    Toolbar toolbar = view.findViewById(zenlerix.com.R.id.toolbar);
    toolbar.setTitle("Offers");
    toolbar.setNavigationIcon(zenlerix.com.R.drawable.backarrow);
    toolbar.setNavigationOnClickListener(view1 -> i().onBackPressed());
    noItemLayout = view.findViewById(zenlerix.com.R.id.no_item_layout);
    noItemText = view.findViewById(zenlerix.com.R.id.no_item_text_view);
    noItemImage = view.findViewById(zenlerix.com.R.id.no_item_image_view);
    noItemButton = view.findViewById(zenlerix.com.R.id.no_item_button);
    // The empty-state button opens a new HomeFragment.
    noItemButton.setOnClickListener(v -> showFragment(new HomeFragment(),null));
    try {
      PreferenceUtils.showProgress(i());
      api.getOffers().enqueue(new OfferListCallback(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
       bottomNav = (AHBottomNavigation) view.findViewById(zenlerix.com.R.id.bottom_navigation);
      // Each g_2 is built from a label and a drawable, and the a calls below run in the order
      // Home, Categories, Search, Offers, Cart rather than in declaration order.
      g_2 item1 = new g_2("Home", zenlerix.com.R.drawable.home_white);
      g_2 item2 = new g_2("Search", zenlerix.com.R.drawable.search);
      g_2 item3 = new g_2("Cart", zenlerix.com.R.drawable.cartwhite);
      g_2 item4 = new g_2("Offers", zenlerix.com.R.drawable.offer);
      g_2 item5 = new g_2("Categories", zenlerix.com.R.drawable.grid);
      bottomNav.a(item1);
      bottomNav.a(item5);
      bottomNav.a(item2);
      bottomNav.a(item4);
      bottomNav.a(item3);
      bottomNav.setDefaultBackgroundColor(i().getResources().getColor(zenlerix.com.R.color.colorPrimary));
      bottomNav.setAccentColor(i().getResources().getColor(zenlerix.com.R.color.white));
      bottomNav.setBehaviorTranslationEnabled(true);
      bottomNav.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
      // Selected before the listener is registered, so this initial selection cannot reach
      // BottomTabListener, where position 3 would open yet another OffersFragment.
      bottomNav.setCurrentItem(3);
      bottomNav.setOnTabSelectedListener(
          new BottomTabListener(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return view;
  }

  // Static accessors used by the response callbacks
  public static RecyclerView getOffersList(OffersFragment fragment) {
    return fragment.offersList;
  }

  public static AppCompatImageView getNoItemImage(OffersFragment fragment) {
    return fragment.noItemImage;
  }

  public static AppCompatTextView getNoItemText(OffersFragment fragment) {
    return fragment.noItemText;
  }

  public static ConstraintLayout getNoItemLayout(OffersFragment fragment) {
    return fragment.noItemLayout;
  }
}
