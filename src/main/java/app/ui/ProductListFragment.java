/*
 * Shows a product list whose source depends on static flags set elsewhere: a filtered offer, new
 * arrivals, a search or a category listing. View creation wires the sort dialog, filter button,
 * toolbar menu and filter-count badge, then loadProducts picks one request from those flags and
 * the AppConstants price and sort values. Callbacks write results back through the static
 * accessors. The static title and containerLayout are shared by every instance, so the most
 * recently created view determines them.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c.b.a.m_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.api.model.PagedResult;
import app.api.model.ProductDetail;
import app.ui2.AppConstants;

import retrofit2.Call;

public class ProductListFragment extends BaseFragment {

  /**
   * title is static, so a value set for one list stays in effect for later instances until it is
   * changed.
   */
  public static String title = null;
  public RecyclerView productList;
  public Toolbar toolbar;
  public boolean productsLoaded;
  public ShimmerFrameLayout shimmerView;
  /**
   * Static, so it is reassigned by each new view; loadProducts shows it only for listType 5.
   */
  public static ConstraintLayout containerLayout;

  public MaterialButton sortButton;
  public RadioGroup sortGroup;
  public RadioButton sortOptionOne;
  public RadioButton sortOptionTwo;
  public RadioButton sortOptionThree;
  public RadioButton sortOptionFour;
  public m_2 sortDialog;
  /**
   * Holds the maximum price sent with product requests, with 5500 mapped to 0; the sort choice
   * itself is AppConstants.sortType.
   */
  public int sortOrder;
  public String slug;
  public List<ProductDetail> products;

  public ProductListFragment() {
    CharSequence[] sorts = { " By Name ", " Price - High To Low ", " Price - Low To High ", " By Rating " };
    productsLoaded = false;
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    final View view = inflater.inflate(zenlerix.com.R.layout.fragment_product_list, container, false);
    containerLayout = view.findViewById(zenlerix.com.R.id.layout);
    productList = view.findViewById(zenlerix.com.R.id.rvProductList);
    // A fixed size lets RecyclerView skip re-measuring itself when adapter contents change, and up
    // to 20 off-screen item views are kept without rebinding.
    productList.setHasFixedSize(true);
    productList.setItemViewCacheSize(20);

    final TextView fCount = view.findViewById(zenlerix.com.R.id.textViewFilterCount);
    shimmerView = view.findViewById(zenlerix.com.R.id.shimmer_view_container);
    shimmerView.e();
    final FloatingActionButton fabFilter = view.findViewById(zenlerix.com.R.id.fabFilter);
    fabFilter.setOnClickListener(new NavigateClickListener(this));
    sortButton = view.findViewById(zenlerix.com.R.id.SortButton);
    // Each tap builds and shows a new dialog from layout_sorting and reassigns sortDialog and the
    // radio fields, so they always refer to the latest dialog.
    sortButton.setOnClickListener(v -> {
      try {
        m_2.a_2 builder = new m_2.a_2(i());
        builder.a(zenlerix.com.R.layout.layout_sorting);
        sortDialog = builder.a();
        sortDialog.show();

        sortGroup = sortDialog.findViewById(zenlerix.com.R.id.radioGroupSort);
        sortOptionOne = sortDialog.findViewById(zenlerix.com.R.id.rbOne);
        sortOptionTwo = sortDialog.findViewById(zenlerix.com.R.id.rbTwo);
        sortOptionThree = sortDialog.findViewById(zenlerix.com.R.id.rbThree);
        sortOptionFour = sortDialog.findViewById(zenlerix.com.R.id.rbFour);

        // Pre-checks the option matching AppConstants.sortType 1–4; any other value leaves none
        // checked. This happens before SortCheckedListener is attached, so the preselection does
        // not trigger it.
        if (AppConstants.sortType == 1) {
          sortOptionOne.setChecked(true);
        }
        if (AppConstants.sortType == 2) {
          sortOptionTwo.setChecked(true);
        }
        if (AppConstants.sortType == 3) {
          sortOptionThree.setChecked(true);
        }
        if (AppConstants.sortType == 4) {
          sortOptionFour.setChecked(true);
        }

        sortGroup.setOnCheckedChangeListener(new SortCheckedListener(this));
      } catch (Exception e) {
        e.printStackTrace();
      }
    });

    toolbar = view.findViewById(zenlerix.com.R.id.toolbar);
    // A null title keeps whatever title the layout gives the toolbar.
    if (title != null) {
      toolbar.setTitle(title);
    }
    toolbar.setNavigationIcon(zenlerix.com.R.drawable.backarrow);
    toolbar.inflateMenu(zenlerix.com.R.menu.menu);
    toolbar.getMenu().findItem(zenlerix.com.R.id.notification).setVisible(false);
    toolbar.getMenu().findItem(zenlerix.com.R.id.grid).setVisible(true);
    toolbar.setNavigationOnClickListener(new HomeBackClickListener(this));
    // The cart request is enqueued here, before the product request made at the end of this
    // method.
    loadFilters();
    toolbar.setOnMenuItemClickListener(new ProductMenuListener(this));

    // With minPrice 0 and maxPrice 5500 the price count is zeroed, so a filterCount of 2 shows 2
    // on the badge; any other price range adds priceFilterCount to it.
    if (AppConstants.minPrice == 0 && AppConstants.maxPrice == 5500) {
      AppConstants.priceFilterCount = 0;
    }
    final int filterCount = AppConstants.filterCount + AppConstants.priceFilterCount;

    // A total of 0 leaves the badge with its layout visibility.
    if (filterCount != 0) {
      fCount.setText(String.valueOf(filterCount));
      fCount.setVisibility(View.VISIBLE);
    }

    // Runs last because loadProducts uses containerLayout, which is assigned above.
    loadProducts();

    return view;
  }

  @Override
  public void E() {
    shimmerView.c();
    F_2 = true;
  }

  /**
   * Besides setting F_2, it re-requests the cart through loadFilters each time it runs.
   */
  @Override
  public void F() {
    F_2 = true;
    shimmerView.b();
    loadFilters();
  }

  /**
   * Sends exactly one request, chosen in priority order: HomeFragment.filterApplied, then
   * HomeFragment.fromNewArrival, then SearchFragment.searchSubmitted, then a category request
   * built from AppConstants. Each flag branch returns even when enqueueing throws, so a failure
   * there never falls through to a lower branch.
   */
  private void loadProducts() {

    try {
      // Slug is read only when g is non-null; otherwise slug keeps its earlier value, which is
      // null on first load.
      if (g != null) {
        slug = g.getString("Slug");
      }

      // sortOrder carries the price ceiling for all four requests, so a maxPrice of 3000 is sent
      // as "3000".
      sortOrder = AppConstants.maxPrice;
      // 5500 is sent as 0
      if (sortOrder == 5500) {
        sortOrder = 0;
      }

      if (HomeFragment.filterApplied) {

        try {

          // The offer and new-arrival requests send the slug and pass both price bounds as
          // strings.
          api.getProductsByOfferId(slug, Integer.valueOf(user.id),

              String.valueOf(AppConstants.minPrice), String.valueOf(sortOrder), null)
              .enqueue(new OfferProductsCallback(this));
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      }

      //from new arrival
      if (HomeFragment.fromNewArrival) {

        try {

          api.getNewArrivalsById(slug, Integer.valueOf(user.id),

              String.valueOf(AppConstants.minPrice), String.valueOf(sortOrder), null)
              .enqueue(new NewProductsCallback(this));
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      }

      //from search
      if (SearchFragment.searchSubmitted) {

        try {

          // The search request sends the static SearchFragment.searchQuery in place of a slug.
          api.searchProducts(SearchFragment.searchQuery, Integer.valueOf(user.id),

              String.valueOf(AppConstants.minPrice), String.valueOf(sortOrder), null)
              .enqueue(new SearchProductsCallback(this));
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      }

      try {

        // Visibility is set before the call is built, so it takes effect even if building
        // getProducts throws.
        if (AppConstants.listType == 5) {
          containerLayout.setVisibility(View.VISIBLE);
        } else {
          containerLayout.setVisibility(View.GONE);
        }
        // Only this request passes the values as Integers and includes AppConstants.categoryId and
        // AppConstants.sortType.
        Call<PagedResult<ProductDetail>> call =
            api.getProducts(Integer.valueOf(AppConstants.listType), Integer.valueOf(AppConstants.categoryId),

                Integer.valueOf(AppConstants.minPrice),

                Integer.valueOf(sortOrder), null, null, user.id, Integer.valueOf(AppConstants.sortType), null);

        call.enqueue(new CategoryProductsCallback(this));
      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      // The outer catch covers the steps before the branches, such as reading Slug.
      e.printStackTrace();
    }
  }

  public static boolean setProductsLoaded(ProductListFragment productListFragment, boolean b) {
    return productListFragment.productsLoaded = b;
  }

  public static List setProducts(ProductListFragment productListFragment, List values) {
    return productListFragment.products = values;
  }

  public static List getProducts(ProductListFragment productListFragment) {
    return productListFragment.products;
  }

  public static boolean isProductsLoaded(ProductListFragment productListFragment) {
    return productListFragment.productsLoaded;
  }

  public static RecyclerView getProductList(ProductListFragment productListFragment) {
    return productListFragment.productList;
  }

  public static ShimmerFrameLayout getShimmerView(ProductListFragment productListFragment) {
    return productListFragment.shimmerView;
  }

  public static Toolbar getToolbar(ProductListFragment productListFragment) {
    return productListFragment.toolbar;
  }

  /**
   * Reruns the private loadProducts, which re-reads the flags and AppConstants at the time of the
   * call.
   */
  public static void reloadProducts(ProductListFragment productListFragment) {
    productListFragment.loadProducts();
  }

  public static m_2 getSortDialog(ProductListFragment fragment) {
    return fragment.sortDialog;
  }

  /**
   * Only requests the user's cart and hands the result to CartCountCallback; an exception while
   * building the call is printed and ignored.
   */
  private void loadFilters() {
    try {

      api.getCart(user.id).enqueue(new CartCountCallback(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
