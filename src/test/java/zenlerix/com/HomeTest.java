/*
 * Drives the app's home screen under Robolectric through the Screen helper, signed in as a seeded
 * account, and checks what it shows and where each tap leads. Helpers find the fragment sitting in
 * the container and open side-menu items. Tests then tap views by id or label, go back, and assert
 * on the fragment class and the visible texts. Some tests call response callbacks directly or set
 * fragment fields to reach states the backend would not give. Several read static flags on the
 * activity, fragments and AppConstants, so those values carry across steps within one test.
 */
package zenlerix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.model.ApiResponse;
import app.api.model.HomeTile;
import app.api.model.PagedResult;
import app.api.model.ProductDetail;
import app.ui.*;
import app.ui2.AppConstants;
import c.m.a.i_2;
import retrofit2.Response;
import run.Backend;
import run.Screen;
import run.Start;

/** Jobs 5, 6, 57, 58: Home, its bottom bar, bell and drawer, log out, WhatsApp, call; HomeActivity's back and routing. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Opens the home screen signed in with this account's mobile and password. The labels, tile
     * counts and cart badge asserted below depend on this account's seeded data.
     */
    private static Screen asha() {
        return Screen.home("9876543210", "asha123");
    }

    /**
     * Answers whatever sits in the container view of the current HomeActivity, and the tests
     * compare its class to tell which screen a tap reached. The cast throws ClassCastException if
     * the current activity is not a HomeActivity.
     */
    private static i_2 shown(Screen s) {
        return ((HomeActivity) s.activity()).j().a(R.id.container);
    }

    /**
     * Drawer entries can only be tapped once the side menu is open, so the menu is opened before
     * tapping the item by its visible text.
     */
    private static void open(Screen s, String item) {
        s.menu();
        s.tapText(item);
    }

    /**
     * Counts offer images that are really on screen by walking the view tree depth first. A view
     * adds 1 when its id is imageViewOffer and isShown() is true, then every child of a ViewGroup
     * adds its own count. Tiles the adapter holds but that are hidden or not laid out do not
     * count, so browseHome can expect exactly 2.
     */
    private static int shownTiles(View v) {
        int n = v.getId() == R.id.imageViewOffer && v.isShown() ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += shownTiles(((ViewGroup) v).getChildAt(i));
        return n;
    }

    @Test
    public void browseHome() {
        Screen s = asha();
        List<String> t = s.texts();
        // Category names, every section title and one product from several sections must all
        // appear on the first load, with no tap.
        for (String label : new String[]{"Accessories", "Audio", "Books", "Deal Of The Day", "Best Sellers", "New Products",
                "Popular Products", "Featured Products", "New Arrivals", "Fresh picks added this week", "Wireless Headphones", "The Little Prince"}) {
            assertTrue(label, t.contains(label));
        }
        // The deal timer must already be running on the first frame, shown as two-digit hours,
        // minutes and seconds.
        assertTrue(((android.widget.TextView) s.find("textviewDOTDTimer")).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(3, ((ViewPager) s.find("viewPagerBanner")).getAdapter().getCount());
        // Only visible offer tiles are counted, so this check does not depend on how many items
        // the adapter holds.
        assertEquals(2, shownTiles(s.find("recyclerViewOffer")));
        // The cart badge is the text right after the Cart label. It must be a positive whole
        // number with no leading zero, so the seeded account has something in its cart.
        assertTrue(t.get(t.indexOf("Cart") + 1).matches("[1-9]\\d*"));
    }

    @Test
    public void homeRowsAndTilesLeadToTheirScreens() {
        Screen s = asha();
        // Each pair is a view id and the title the product list must show as its first text. Back
        // must return home after each pair, or the next id would not be found on screen.
        String[][] links = {{"textviewViewMore", "Best Sellers"}, {"textviewViewMorenewProduct", "New Products"},
                {"textviewViewMorePoppularProduct", "Popular Products"}, {"textviewViewMoreFeaturedProduct", "Featured Products"},
                {"imageNewArrival", "New Arrival"}, {"imageBanner", "Chargers"}};
        for (String[] l : links) {
            s.tap(l[0]);
            assertTrue(l[0], shown(s) instanceof ProductListFragment && s.texts().get(0).equals(l[1]));
            s.back();
        }
        // The first view with this id is clicked directly and settle() lets the result load. The
        // tile must set the static HomeFragment.filterApplied flag as well as open the offer list.
        s.find("imageViewOffer").performClick();
        s.settle();
        assertTrue(HomeFragment.filterApplied && s.texts().contains("Upto 50% Off"));
        s.back();
        // A category name leads to SubCategoryFragment and a product name leads straight to
        // ProductDetailFragment.
        s.tapText("Audio");
        assertTrue(shown(s) instanceof SubCategoryFragment && s.texts().contains("Speakers"));
        s.back();
        s.tapText("Bluetooth Speaker");
        assertTrue(shown(s) instanceof ProductDetailFragment);
    }

    @Test
    public void emptyAnswersHideTheirSections() {
        Screen s = asha();
        HomeFragment f = (HomeFragment) shown(s);
        // Each callback gets an empty page directly, with a null call, so the fragment's handling
        // of an empty answer is tested without changing the backend. A deal answer with no value
        // must hide the deal section and its products too.
        PagedResult<ProductDetail> none = new PagedResult<>();
        none.values = new ArrayList<>();
        new BestSellerCallback(f).onResponse(null, Response.success(none));
        new NewProductCallback(f).onResponse(null, Response.success(none));
        new PopularProductCallback(f).onResponse(null, Response.success(none));
        new FeaturedProductCallback(f).onResponse(null, Response.success(none));
        PagedResult<HomeTile> noTile = new PagedResult<>();
        noTile.values = new ArrayList<>();
        new NewArrivalCallback(f).onResponse(null, Response.success(noTile));
        new DealOfTheDayCallback(f).onResponse(null, Response.success(new ApiResponse<>()));
        List<String> t = s.texts();
        for (String gone : new String[]{"Best Sellers", "New Products", "Popular Products", "Featured Products", "View More",
                "New Arrivals", "Deal Of The Day", "The Little Prince"}) {
            assertFalse(gone, t.contains(gone));
        }
        // Categories come from a separate request and must stay visible while every other section
        // is gone.
        assertTrue(t.contains("Audio"));
    }

    @Test
    public void categoriesWithoutAnAnswerSaySo() {
        // A broken entry keyed by category makes the backend fail that request, and the finally
        // removes it so later tests see a working backend. The loading text must also be gone, so
        // the failure path closes the progress dialog as well as showing the error.
        Backend.get().broken.put("category", 0);
        try {
            Screen s = asha();
            assertTrue(s.text(), s.text().contains("Something Went Wrong. Please Contact Administrator"));
            assertFalse(s.text().contains("Please wait..."));
        } finally {
            Backend.get().broken.remove("category");
        }
    }

    @Test
    public void dealCountdownEndsTheOffer() {
        Screen s = asha();
        HomeFragment f = (HomeFragment) shown(s);
        // The running timer is cancelled before millisLeft is set, otherwise two timers would
        // write to the same view. With 2500 ms left, about 1300 ms remain after 1200 ms, shown as
        // 00:00:01. After 2000 more ms the count has passed zero, so the view must read Offer
        // Ended and the deal section must be hidden.
        f.countDownTimer.cancel();
        f.millisLeft = 2500;
        f.startCountDown();
        s.idle(1200);
        assertTrue(s.texts().contains("00:00:01"));
        s.idle(2000);
        assertEquals("Offer Ended", f.dotdTimerView.getText().toString());
        assertFalse(s.texts().contains("Deal Of The Day") || f.dotdList.isShown());
    }

    @Test
    public void bottomBarAndBell() {
        Screen s = asha();
        // Each bottom-bar label must open its screen from whatever is showing. The
        // Offers-then-Home pair checks that Home is reached from another tab by tapping, not only
        // by back.
        s.tapText("Categories");
        assertTrue(shown(s) instanceof MobileAccessoriesFragment && s.texts().contains("Mobile Chargers"));
        s.tapText("Offers");
        assertTrue(shown(s) instanceof OffersFragment);
        s.tapText("Categories");
        assertTrue(shown(s) instanceof MobileAccessoriesFragment);
        s.tapText("Search");
        assertTrue(shown(s) instanceof SearchFragment);
        s.back();
        s.tapText("Cart");
        assertTrue(shown(s) instanceof CartFragment && s.texts().contains("My Cart"));
        s.back();
        s.tapText("Home");
        assertTrue(shown(s) instanceof HomeFragment && s.texts().contains("Best Sellers"));
        s.tapText("Offers");
        s.tapText("Home");
        assertTrue(shown(s) instanceof HomeFragment);
        // The bell has no text label, so it is tapped by id.
        s.tap("notification");
        assertTrue(shown(s) instanceof NotificationFragment && s.texts().contains("Notifications"));
    }

    @Test
    public void drawerOpensEachScreen() {
        Screen s = asha();
        // Each drawer label is paired with the fragment class it must open. The account name in
        // the drawer header opens the same screen as My Account.
        Object[][] items = {{"Asha Verma", MyAccountFragment.class}, {"Mobile Accessories", MobileAccessoriesFragment.class},
                {"My Order", MyOrderFragment.class}, {"My Cart", CartFragment.class}, {"My Wishlist", WishListFragment.class},
                {"My Account", MyAccountFragment.class}, {"CashBack History", CashBackFragment.class},
                {"Notifications", NotificationFragment.class}, {"Support", SupportListFragment.class}, {"Home", HomeFragment.class}};
        for (Object[] item : items) {
            open(s, (String) item[0]);
            assertEquals(item[1], shown(s).getClass());
            // The drawer footer text must be gone, which shows that picking an item also closes
            // the drawer.
            assertFalse("drawer closed", s.texts().contains("Support - 24/7"));
            s.back();
        }
    }

    @Test
    public void logOutForgetsTheUser() {
        Screen s = asha();
        open(s, "Logout");
        // Logging out is not immediate, so 3 s of idle time pass before the sign-up screen is
        // checked.
        s.idle(3000);
        assertTrue(s.texts().contains("Sign Up"));
        // The stored user entry must be cleared, so reading it falls back to the empty default.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("zenlerix.com_preferences", 0).getString("user", ""));
        // With no stored user, opening HomeActivity directly must end on MainActivity instead.
        s.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        s.settle();
        assertEquals(MainActivity.class, s.activity().getClass());
    }

    @Test
    public void whatsAppOpensTheChat() {
        Screen s = asha();
        // The support number in the drawer must send out an ACTION_VIEW WhatsApp link. Nothing in
        // the test environment handles that link, so the app's not-installed toast must show as
        // well.
        open(s, "5550100100");
        assertEquals(Intent.ACTION_VIEW, s.outside.get(0).getAction());
        assertEquals("https://api.whatsapp.com/send?phone=910000000000", s.outside.get(0).getDataString());
        assertEquals("WhatsApp not Installed", s.toast);
    }

    @Test
    public void callCustomerCareAsksForThePermission() {
        Screen s = asha();
        // Without CALL_PHONE the tap only shows the toast and starts nothing. Once the permission
        // is granted through the shadow application, the same label must start ACTION_CALL with a
        // tel: URI.
        open(s, "5550100100 #2");
        assertEquals("Call Permission Required to make call", s.toast);
        assertTrue(s.outside.isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        s.tapText("5550100100 #2");
        assertEquals(Intent.ACTION_CALL, s.outside.get(0).getAction());
        assertEquals("tel:0000000000", s.outside.get(0).getDataString());
    }

    @Test
    public void callAfterADenialGoesOnWithTheRequest() {
        Screen s = asha();
        // With the rationale flag set, as after an earlier denial, the tap must still show the
        // permission toast rather than stopping silently.
        shadowOf(s.activity().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        open(s, "5550100100 #2");
        assertEquals("Call Permission Required to make call", s.toast);
    }

    @Test
    public void typeExtraRoutesAndBackGoesHome() {
        Screen s = asha();
        HomeActivity first = (HomeActivity) s.activity();
        // Each type extra routes a fresh HomeActivity intent to a screen: order to
        // MyOrderFragment, Product to ProductDetailFragment, and both category and offer to
        // ProductListFragment. The same value is sent under both id and productmainid.
        String[][] routes = {{"order", "5002"}, {"Product", "8"}, {"category", "21"}, {"offer", "audio-fest"}};
        Class<?>[] screens = {MyOrderFragment.class, ProductDetailFragment.class, ProductListFragment.class, ProductListFragment.class};
        for (int i = 0; i < routes.length; i++) {
            s.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                    .putExtra("type", routes[i][0]).putExtra("id", routes[i][1]).putExtra("productmainid", routes[i][1]));
            s.settle();
            assertEquals(routes[i][0], screens[i], shown(s).getClass());
            // subPageOpen is a static flag that must be set while a routed screen is on top and
            // cleared once back shows home again. The second back must bring the very first
            // activity to the front, so the next route starts from the same state.
            assertTrue(HomeActivity.subPageOpen);
            s.back();
            assertTrue(shown(s) instanceof HomeFragment && !HomeActivity.subPageOpen);
            s.back();
            assertEquals(first, s.activity());
        }
        // The statics keep the ids from the last routes that set them: category 21 and product 8.
        assertTrue(AppConstants.categoryId == 21 && AppConstants.productId == 8);
    }

    @Test
    public void backPopsThenFinishesOrRestartsAfterAnEmptyCart() {
        Screen s = asha();
        s.tapText("Offers");
        // Back from a tab returns to Home, and back on Home finishes the activity instead of
        // leaving a blank container.
        s.back();
        assertTrue(shown(s) instanceof HomeFragment);
        s.back();
        assertTrue(s.activity().isFinishing());

        // A brand-new user has an empty cart, so Cart is the last text with no badge after it.
        Backend.newUser("Meera Iyer", "9008800801");
        s = Screen.home("9008800801", "123");
        assertEquals("Cart", s.texts().get(s.texts().size() - 1));
        HomeActivity first = (HomeActivity) s.activity();
        // Opening the empty cart must set CartFragment.saveForLaterFlag. Back from there finishes
        // this activity and starts a new one showing Home, rather than popping to the old one.
        s.tapText("Cart");
        assertTrue(CartFragment.saveForLaterFlag);
        s.back();
        assertTrue(first.isFinishing());
        assertNotSame(first, s.activity());
        assertTrue(shown(s) instanceof HomeFragment);
    }
}
