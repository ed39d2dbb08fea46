/*
 * Builds the shop's home screen, which links to search, cart, offers and category screens and to
 * product lists. When its view is created, the fragment resets shared filter and paging state and
 * sets up the bottom navigation, toolbar, side drawer and search box. It then starts separate
 * requests for categories, banners, offers, four product lists, deals and new arrivals; separate
 * callback classes receive the results and reach the views through the static accessors at the
 * end. A deal-of-the-day countdown keeps its remaining time, end time and running flag in fields,
 * and H writes all three to private preferences and stops the timer.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import d.c.a.g_2;
import app.resources.util.PreferenceUtils;
import com.google.gson.Gson;
import d.m.c.a.d_2;
import d.m.c.a.e_2;
import d.m.c.c.i_2;
import d.m.c.c.l_2;
import d.m.c.c.n;
import d.m.c.c.o;
import d.m.c.c.q;
import d.m.c.k_2;
import d.m.c.u;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.model.ProductDetail;
import app.api.model.UserProfile;
import app.ui2.AppConstants;
import app.ui2.DrawerItemListener;
import app.ui2.NavigationClickListener;

import me.relex.circleindicator.CircleIndicator;

import zenlerix.com.R;

/**
 * Most state lives in public and static fields so that the listener and callback classes built
 * with `this` can read and change it.
 */
public class HomeFragment extends BaseFragment{
    /**
     * Created anew on every startCountDown call, so only the most recent timer can be cancelled.
     */
    public CountDownTimer countDownTimer;
    public boolean timerRunning;
    /**
     * endTime is an absolute wall-clock time in milliseconds, fixed when the countdown starts;
     * millisLeft is the remaining duration that refreshTimerView formats.
     */
    public long endTime, millisLeft;
    public AppCompatTextView bestSellerLabel, dotdTimerView , dealOfDayView ,newProductLabel, viewMoreNewProductLabel,popularProductLabel,viewMorePopularLabel,featuredProductLabel,viewMoreFeaturedLabel,titleView,descriptionView,viewMoreLabel;
    public AppCompatAutoCompleteTextView searchView;
    public RecyclerView bestSellerList, categoryList, popularProductList,featuredProductList, newProductList,offerList,dotdList;
    public AppCompatImageView newArrivalImage;
    public AHBottomNavigation bottomNavigation;
    public LoopingViewPager bannerPager;
    public CircleIndicator bannerIndicator;
    public NestedScrollView scrollView;
    /**
     * Set and read only through the static setItems and getItems below.
     */
    public List<ProductDetail> items;
    /**
     * Read when the new-arrival image is tapped, so it must be set before the user taps or the
     * list opens with a null slug.
     */
    public String slug;
    /**
     * These three statics outlive any one fragment instance; view creation resets them to false,
     * "" and false before anything else reads them.
     */
    public static boolean fromNewArrival;
    public static String selectedSlug;
    public static boolean filterApplied;
    @Override
    public void A() {
        F_2 = true;
    }

    @Override
    public void E() {
        F_2 = true;
        bannerPager.j();


    }
    /**
     * Clears the stored price range from the default preferences and zeroes the shared min, max
     * and sort values, so the next product list starts with no filter.
     */
    @Override
    public void F() {
        F_2 = true;
        bannerPager.k();
        PreferenceManager.getDefaultSharedPreferences(i()).edit().remove("minValue").apply();
        PreferenceManager.getDefaultSharedPreferences(i()).edit().remove("maxValue").apply();
        AppConstants.minPrice = 0;
        AppConstants.maxPrice = 0;
        AppConstants.sortType = 0;
    }

    /**
     * Saves the countdown state under "prefs" before cancelling the timer. millisLeft and endTime
     * keep the values they had at that moment, not a recomputed remainder.
     */
    @Override
    public void H() {
        try{
            F_2 = true;
            SharedPreferences prefs = i().getSharedPreferences("prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("millisLeft", millisLeft);
            editor.putBoolean("timerRunning", timerRunning);
            editor.putLong("endTime", endTime);

            editor.apply();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //start the deal of the day countdown from the remaining time
    public final void startCountDown(){
        // Restarts from millisLeft with a one-second tick, so millisLeft must already hold the
        // remaining time; zero gives an endTime equal to now.
        try{
            endTime = System.currentTimeMillis() + millisLeft;
            countDownTimer = new OfferCountdownTimer(this, millisLeft, 1000);
            countDownTimer.start();
            timerRunning = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows millisLeft as hours:minutes:seconds, taking away whole hours from the minutes and
     * whole minutes from the seconds.
     */
    public final void refreshTimerView(){
        // For example, millisLeft 3,725,000 gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5
        // seconds, shown as "01:02:05". Hours past 99 simply take more digits.
        String time=String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisLeft),
                TimeUnit.MILLISECONDS.toMinutes(millisLeft) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft)),
                TimeUnit.MILLISECONDS.toSeconds(millisLeft) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft)));
        dotdTimerView.setText(time);
    }


    /**
     * Inflates the layout, resets shared state, wires navigation and listeners, and then starts
     * all the data requests. The views that the callbacks fill are looked up before the requests
     * are queued.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        // Clears any progress indicator left over from an earlier screen; each product request
        // below shows it again.
        PreferenceUtils.hideProgress();
        //Reset filter and new arrival state
        filterApplied = false;
        selectedSlug = "";
        fromNewArrival = false;

        //Reset the offset
        AppConstants.offset = 0;

        // Also clears flags owned by the search and cart screens, so returning home does not carry
        // over a submitted search or the save-for-later mode.
        SearchFragment.searchSubmitted = false;
        CartFragment.saveForLaterFlag = false;

        Gson parser = new Gson();
        String profileString = PreferenceUtils.getString("user");
        // If the stored string parses to null, reading its id later throws inside the cart
        // request's try block, and only that request is skipped.
        UserProfile userProfile = parser.fromJson(profileString, UserProfile.class);

        // Implementing Bottom Navigation View
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
        g_2 item1 = new g_2("Home", R.drawable.home_white);
        g_2 item2 = new g_2("Search", R.drawable.search);
        g_2 item3 = new g_2("Cart", R.drawable.cartwhite);
        g_2 item4 = new g_2("Offers", R.drawable.offer);
        g_2 item5 = new g_2("Categories", R.drawable.grid);
        // Tabs are added in the order Home, Categories, Search, Offers, Cart, which is not the
        // order they are created in; tab positions follow this add order, and position 0 is Home.
        bottomNavigation.a(item1);
        bottomNavigation.a(item5);
        bottomNavigation.a(item2);
        bottomNavigation.a(item4);
        bottomNavigation.a(item3);

        // Set Bottom Navigation View Style
        bottomNavigation.setDefaultBackgroundColor(i()
                .getResources().getColor(R.color.colorPrimary));
        bottomNavigation.setAccentColor(i().getResources().getColor(R.color.white));
        bottomNavigation.setBehaviorTranslationEnabled(true);
        bottomNavigation.setTitleState(AHBottomNavigation.c_2.ALWAYS_SHOW);
        bottomNavigation.setCurrentItem(0);
        bottomNavigation.setOnTabSelectedListener(new BottomNavListener(this));

        bestSellerLabel = root.findViewById(R.id.textviewbestSeller);
        viewMoreLabel = root.findViewById(R.id.textviewViewMore);
        dotdTimerView = root.findViewById(R.id.textviewDOTDTimer);
        dealOfDayView = root.findViewById(R.id.textviewDealOfDay);
        newProductLabel = root.findViewById(R.id.textviewNewProduct);
        viewMoreNewProductLabel = root.findViewById(R.id.textviewViewMorenewProduct);
        popularProductLabel = root.findViewById(R.id.textviewPoppularProduct);
        featuredProductLabel = root.findViewById(R.id.textviewfeaturedProduct);
        titleView = root.findViewById(R.id.text);
        descriptionView = root.findViewById(R.id.description);
        newArrivalImage = root.findViewById(R.id.imageNewArrival);
        scrollView = root.findViewById(R.id.scrollView);

        // The scroll-change listener on View exists only from API 23, so older devices get no
        // scroll-based visibility handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new ScrollVisibilityListener(this));
        }

        try {
            // New product view more click listener
            viewMoreNewProductLabel.setOnClickListener(v -> {
                // Each view-more handler sets listType and the list title before opening the list
                // screen. This matters because the requests further down leave listType at 4.
                AppConstants.listType = 2; //NewProduct
                ProductListFragment.title = a(R.string.new_product);
                showFragment(new ProductListFragment(), null);
            });

            //Best seller view more click listener
            viewMoreLabel.setOnClickListener(new BestSellerClickListener(this));

            //Popular product view more click listener
            viewMorePopularLabel = root.findViewById(R.id.textviewViewMorePoppularProduct);
            viewMorePopularLabel.setOnClickListener(v -> {
                ProductListFragment.title = a(R.string.popular_product);
                AppConstants.listType = 3; //PopularProduct
                showFragment(new ProductListFragment(), null);
            });

            //Featured product view more click listener
            viewMoreFeaturedLabel = root.findViewById(R.id.textviewViewMoreFeaturedProduct);
            viewMoreFeaturedLabel.setOnClickListener(v -> {
                ProductListFragment.title = a(R.string.featured_product);
                AppConstants.listType = 4; //FeaturedProduct
                showFragment(new ProductListFragment(), null);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Implementing Toolbar
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        toolbar.setTitle("Home");
        toolbar.setNavigationIcon(R.drawable.menu);
        toolbar.inflateMenu(R.menu.menu);
        Menu menu = toolbar.getMenu();
        MenuItem cart = menu.findItem(R.id.cart);
        cart.setVisible(false);

        try {
            // The toolbar cart item stays hidden; this request's callback gets the fragment and
            // decides what to show from the cart result.
            api.getCart(userProfile.id).enqueue(new CartMessageCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        toolbar.setOnMenuItemClickListener(new HomeToolbarMenuListener(this));

        Activity activity = i();
        try {
            // create the drawer items
            l_2 homeitem = new l_2();
            // Drawer identifiers run 0 to 7 for the main entries, but support is 11, the two
            // contact entries are 8 and 9, and logout is 10. Code keyed on these identifiers must
            // not assume array position.
            homeitem.a = 0L;
            homeitem.a("Home");
            homeitem.a(R.drawable.home);
            homeitem.e = false;
            l_2 productList = new l_2();
            productList.a = 1L;
            productList.a("Mobile Accessories");
            productList.a(R.drawable.mobile);
            productList.e = false;
            l_2 orderList = new l_2();
            orderList.a = 2L;
            orderList.a("My Order");
            orderList.a(R.drawable.order);
            orderList.e = false;
            l_2 myCartList = new l_2();
            myCartList.a = 3L;
            myCartList.a("My Cart");
            myCartList.a(R.drawable.cart);
            myCartList.e = false;
            l_2 myWishList = new l_2();
            myWishList.a = 4L;
            myWishList.a("My Wishlist");
            myWishList.a(R.drawable.heart);
            myWishList.e = false;
            l_2 myAccountList = new l_2();
            myAccountList.a = 5L;
            myAccountList.a("My Account");
            myAccountList.a(R.drawable.account);
            myAccountList.e = false;
            l_2 cashbackList = new l_2();
            cashbackList.a = 6L;
            cashbackList.a("CashBack History");
            cashbackList.a(R.drawable.cashback);
            cashbackList.e = false;
            l_2 notificationList = new l_2();
            notificationList.a = 7L;
            notificationList.a("Notifications");
            notificationList.a(R.drawable.notification);
            notificationList.e = false;
            l_2 supportItem = new l_2();
            supportItem.a = 11L;
            supportItem.a("Support");
            supportItem.a(R.drawable.support);
            supportItem.e = false;
            o whatsupList = new o();
            whatsupList.a = 8L;
            whatsupList.a("5550100100");
            whatsupList.a(R.drawable.whatsapp);
            whatsupList.e = false;
            o phoneList = new o();
            phoneList.a = 9L;
            phoneList.a("5550100100");
            phoneList.a(R.drawable.phone);
            phoneList.e = false;
            o logout = new o();
            logout.a = 10L;
            logout.a("Logout");
            logout.e = false;

            // create the account header for the drawer
            d.m.c.j_2 headerBuilder = new d.m.c.j_2();
            // Pass in the activity
            headerBuilder.p = activity;
            // Add the user's profile
            d.m.c.c.a.c_2[] profiles = new d.m.c.c.a.c_2[1];
            n profile = new n();
            String userName = PreferenceUtils.getString("UserName");
            profile.m = new e_2(userName);
            profile.l = new d_2(R.drawable.app_icon);
            profiles[0] = profile;
            // Creates the profile list before use, then sends the same profiles to an attached
            // drawer if the builder has one, and finally adds them to its own list.
            if (headerBuilder.U == null) {
                headerBuilder.U = new ArrayList<>();
            }
            k_2 attachedDrawer = headerBuilder.V;
            if (attachedDrawer != null) {
                attachedDrawer.a.f.a(profiles);
            }
            Collections.addAll(headerBuilder.U, profiles);
            headerBuilder.S = false;
            // Listener for the account header
            headerBuilder.P = new NavigationClickListener(activity);
            headerBuilder.q = true;
            // Background color
            headerBuilder.E = new d_2(R.color.colorPrimaryDark);
            // Text color of the header
            int textColor = activity.getResources().getColor(R.color.textIcon);
            d.m.c.a.b_2 textColorHolder = new d.m.c.a.b_2();
            textColorHolder.a = textColor;
            headerBuilder.v_2 = textColorHolder;
            d.m.c.a_2 profileDrawer = headerBuilder.a();

            u drawerBuilder = new u();
            // Pass the activity
            drawerBuilder.e = (ViewGroup) activity.findViewById(android.R.id.content);
            drawerBuilder.c_4 = activity;
            drawerBuilder.d_4 = new LinearLayoutManager(drawerBuilder.c_4);
            // Add toolbar
            drawerBuilder.j = toolbar;
            // Add account header
            drawerBuilder.x_2 = profileDrawer;
            drawerBuilder.y_2 = false;
            // All 15 slots are filled. The i_2 instances at 1 and 13 sit between the groups, and
            // the "Support - 24/7" entry at 9 comes before the support and contact items.
            d.m.c.c.a.b_2[] drawerItems = new d.m.c.c.a.b_2[15];
            // Home
            drawerItems[0] = homeitem;
            drawerItems[1] = new i_2();
            drawerItems[2] = productList;
            drawerItems[3] = orderList;
            drawerItems[4] = myCartList;
            drawerItems[5] = myWishList;
            drawerItems[6] = myAccountList;
            drawerItems[7] = cashbackList;
            drawerItems[8] = notificationList;
            //support
            q supportHeader = new q();
            supportHeader.k = new e_2("Support - 24/7");
            drawerItems[9] = supportHeader;
            drawerItems[10] = supportItem;
            drawerItems[11] = whatsupList;
            drawerItems[12] = phoneList;
            drawerItems[13] = new i_2();
            drawerItems[14] = logout;
            // Add the items to the drawer
            drawerBuilder.X.a(drawerItems);
            // The drawer object is built only after all items are set, and the item listener is
            // attached to the built result rather than to the builder.
            drawerBuilder.S = -1L;
            k_2 drawer = drawerBuilder.a();
            // Implementing Content View Listener
            DrawerItemListener contentListener
                    = new DrawerItemListener(activity, drawer);
            // Attach listener to the drawer menu
            drawer.a.ha = contentListener;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Implementing SearchView
        searchView = root.findViewById(R.id.searchView);
        // A tap and gaining focus both open the search screen; the focus case also covers keyboard
        // or programmatic focus, and this box is never typed into directly.
        searchView.setOnClickListener(v -> showFragment(new SearchFragment(), null));
        searchView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showFragment(new SearchFragment(), null);
            }
        });

        categoryList = root.findViewById(R.id.recyclerViewCategory);
        offerList = root.findViewById(R.id.recyclerViewOffer);
        bestSellerList = root.findViewById(R.id.recyclerViewBestSeller);
        newProductList = root.findViewById(R.id.recyclerViewNewProduct);
        popularProductList = root.findViewById(R.id.recyclerViewPoppularProduct);
        featuredProductList = root.findViewById(R.id.recyclerViewfeaturedProduct);
        dotdList = root.findViewById(R.id.recyclerViewDOTD);

        try {
            //Get Categories
            PreferenceUtils.showProgress(i());
            // Each request has its own try block, so an exception while building one request does
            // not stop the ones after it.
            api.getCategories().enqueue(new CategoryCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //Get Banners
            api.getBanners().enqueue(new BannerCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //Get Offers
            api.getOffers().enqueue(new OfferCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //Get Best Sellers List
            PreferenceUtils.showProgress(i());
            // listType is written before each product request and passed as its first argument, so
            // every request carries its own type (1 best seller, 2 new, 3 popular, 4 featured),
            // all from offset 0 with a page size of 10.
            AppConstants.listType = 1;
            api.getProducts(AppConstants.listType, null, null, null, null, null, user.id, AppConstants.offset, 10)
                    .enqueue(new BestSellerCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //Get New product List
            PreferenceUtils.showProgress(i());
            AppConstants.listType = 2;
            api.getProducts(AppConstants.listType, null, null, null, null, null, user.id, AppConstants.offset, 10)
                    .enqueue(new NewProductCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //Get Popular product List
            PreferenceUtils.showProgress(i());
            AppConstants.listType = 3;
            api.getProducts(AppConstants.listType, null, null, null, null, null, user.id, AppConstants.offset, 10)
                    .enqueue(new PopularProductCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //Get Featured product List
            PreferenceUtils.showProgress(i());
            AppConstants.listType = 4;
            api.getProducts(AppConstants.listType, null, null, null, null, null, user.id, AppConstants.offset, 10)
                    .enqueue(new FeaturedProductCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Despite their names, loadBanners requests new arrivals and loadCartCount requests the
        // deals of the day.
        loadBanners();
        loadCartCount();

        bannerPager = root.findViewById(R.id.viewPagerBanner);
        bannerIndicator = root.findViewById(R.id.indicator);

        // Marks the list as opened from new arrivals and passes the current slug both through the
        // static selectedSlug and under the "Slug" bundle key.
        newArrivalImage.setOnClickListener(v -> {
            try {
                fromNewArrival = true;
                selectedSlug = slug;
                ProductListFragment.title = "New Arrival";
                ProductListFragment productListFragment = new ProductListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Slug", slug);
                productListFragment.f(bundle);
                showFragment(productListFragment, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return root;
    }

    public final void loadCartCount() {
        try {
            //Get the deal of the day
            api.getDeals(user.id).enqueue(new DealOfTheDayCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadBanners() {
        try {
            //Get the new arrival
            api.getNewArrivals().enqueue(new NewArrivalCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors taking the fragment expose its views and item list to code that holds only
     * a fragment reference.
     */
    public static RecyclerView getCategoryList(HomeFragment fragment) {
        return fragment.categoryList;
    }

    public static RecyclerView getBestSellerList(HomeFragment fragment) {
        return fragment.bestSellerList;
    }

    public static RecyclerView getFeaturedProductList(HomeFragment fragment) {
        return fragment.featuredProductList;
    }

    public static RecyclerView getNewProductList(HomeFragment fragment) {
        return fragment.newProductList;
    }

    public static RecyclerView getPopularProductList(HomeFragment fragment) {
        return fragment.popularProductList;
    }

    public static RecyclerView getDotdList(HomeFragment fragment) {
        return fragment.dotdList;
    }

    public static AppCompatTextView getDotdTimerView(HomeFragment fragment) {
        return fragment.dotdTimerView;
    }

    public static AppCompatTextView getDealOfDayView(HomeFragment fragment) {
        return fragment.dealOfDayView;
    }

    public static List<ProductDetail> getItems(HomeFragment fragment) {
        return fragment.items;
    }

    /**
     * Returns the list it has just stored, so a caller can assign and use it in one expression.
     */
    public static List<ProductDetail> setItems(HomeFragment fragment, List<ProductDetail> items) {
        return fragment.items = items;
    }
}
