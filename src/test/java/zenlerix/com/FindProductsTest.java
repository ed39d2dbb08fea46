/*
 * Drives product browsing for a fixed logged-in account and for fresh accounts from
 * Backend.newUser. It covers the category grid, sub-categories, banners, offers, view-more rows,
 * sort, price filter, search and the wishlist heart. Helpers read the product list by walking the
 * shown view tree under rvProductList, so assertions compare product names in screen order. Some
 * tests change the backend's data by reflection or inject faults with Backend.failing, and restore
 * it in a finally block so the next tests find the shop intact.
 */
package zenlerix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.viewpager.widget.ViewPager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowListPopupWindow;

import app.ui2.AppConstants;
import io.apptik.widget.MultiSlider;
import run.Backend;
import run.Screen;
import shopserver.ShopServer;

/** Jobs 7 to 13: categories, offers, product lists, sort, price filter, search, the wishlist heart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindProductsTest {
    /**
     * The Kitchen products in default order and in descending price. Several tests check that the
     * default order comes back after returning home.
     */
    static final List<String> KITCHEN = Arrays.asList("Steel Water Bottle", "Pressure Cooker 3L");
    static final List<String> KITCHEN_DOWN = Arrays.asList("Pressure Cooker 3L", "Steel Water Bottle");
    static final List<String> NEW = Arrays.asList("Rugged Phone Case", "USB-C Cable 1m", "Cotton Shirt", "The Little Prince");

    /**
     * Logs in the account with this fixed mobile and password, whose data the backend already
     * holds.
     */
    private static Screen asha() {
        return Screen.home("9876543210", "asha123");
    }

    /**
     * Opens the Kitchen list through the home grid, so callers must be on the home screen first.
     */
    private static Screen kitchen(Screen s) {
        s.tapText("Home & Kitchen");
        s.tapText("Kitchen");
        return s;
    }

    // Shown views with this id, in screen order
    private static List<View> all(View v, int id, List<View> out) {
        // Depth-first preorder, so matches come back in layout order. A view that is not shown
        // ends the walk of its whole subtree, so views inside a hidden container never count.
        if (!v.isShown()) return out;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), id, out);
        }
        return out;
    }

    /** Names of the products the list shows, top to bottom. */
    private static List<String> names(Screen s) {
        List<String> l = new ArrayList<>();
        // Reads each shown tvProductName under rvProductList; an empty list gives an empty result.
        for (View v : all(s.find("rvProductList"), R.id.tvProductName, new ArrayList<>())) l.add(((TextView) v).getText().toString());
        return l;
    }

    private static String title(Screen s) {
        // String.valueOf turns a null title into "null" rather than throwing.
        return String.valueOf(((Toolbar) s.find("toolbar")).getTitle());
    }

    // Products side by side in the list's first row
    private static int columns(Screen s) {
        // Climbs from the first product name until the view's grandparent is a ScrollView, takes
        // that view as the first row, and counts the names inside it: 1 in list layout, 2 in grid.
        // With no ScrollView above, the climb runs past the root and throws.
        View v = s.find("rvProductList").findViewById(R.id.tvProductName);
        while (!(v.getParent().getParent() instanceof ScrollView)) v = (View) v.getParent();
        return all(v, R.id.tvProductName, new ArrayList<>()).size();
    }

    private static void menu(Screen s, int item) {
        ((Toolbar) s.find("toolbar")).getMenu().performIdentifierAction(item, 0);
        s.settle();
    }

    private static ImageView heart(Screen s, String product) {
        View v = null;
        // The loop keeps the last matching name. A product not on screen leaves v null, and the
        // climb throws. The climb stops at the first ancestor holding an ivDelete view, which
        // these tests treat as the heart.
        for (View t : all(s.find("rvProductList"), R.id.tvProductName, new ArrayList<>())) {
            if (((TextView) t).getText().toString().equals(product)) v = t;
        }
        while (v.findViewById(R.id.ivDelete) == null) v = (View) v.getParent();
        return v.findViewById(R.id.ivDelete);
    }

    private static void filter(Screen s, int min, int max) {
        // Opens the filter sheet, passes min through index 0 and max through index 1 of the
        // MultiSlider, then applies.
        s.tap("fabFilter");
        MultiSlider slider = (MultiSlider) s.find("priceFilter");
        slider.a(0).d(min);
        slider.a(1).d(max);
        s.tap("btnApply");
    }

    private static String get(String path) throws Exception {
        // A plain HTTP GET to the backend that bypasses the app. Try-with-resources closes the
        // stream, and the whole body is read as UTF-8.
        try (InputStream in = new URL(Backend.get().url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int userId() throws Exception {
        // Reads "Id" from the user JSON the app keeps in its preferences, so it works only after a
        // login has stored that user.
        String user = RuntimeEnvironment.getApplication().getSharedPreferences("zenlerix.com_preferences", 0).getString("user", "");
        return new JSONObject(user).getInt("Id");
    }

    @Test
    public void categoryGridOpensSubCategoriesThenTheirProducts() {
        Screen s = asha();
        s.tapText("Home & Kitchen");
        assertEquals("Home & Kitchen", title(s));
        assertTrue(s.texts().containsAll(Arrays.asList("Kitchen", "Home Decor")));
        s.tapText("Kitchen");
        assertEquals("Kitchen", title(s));
        assertEquals(KITCHEN, names(s));
    }

    @Test
    public void categoriesTabBannersAndEmptySubCategory() {
        Screen s = asha();
        s.tapText("Books");
        assertEquals(Arrays.asList("The Little Prince"), names(s));
        s.back();
        s.tap("imageBanner");
        assertEquals("Chargers", title(s));
        assertEquals(Arrays.asList("Fast Charger 20W", "Fast Charger 20W"), names(s));
        s.back();
        ((ViewPager) s.find("viewPagerBanner")).setCurrentItem(1);
        s.tap("imageBanner");
        assertEquals("Audio", title(s));
        assertTrue(s.texts().containsAll(Arrays.asList("Headphones", "Speakers")));
        s.back();
        s.tapText("Categories");
        assertEquals("Mobile Accessories", title(s));
        s.tapText("Mobile Cases");
        assertEquals(Arrays.asList("Rugged Phone Case", "Rugged Phone Case"), names(s));
        s.back();
        s.back();
        s.tapText("Home & Kitchen");
        s.tapText("Home Decor");
        assertEquals("No Record Found", s.toast);
    }

    @Test
    public void offersTabAndHomeStripOpenTheOffersProducts() {
        Screen s = asha();
        s.tap("imageViewOffer");
        assertEquals("Upto 50% Off", title(s));
        assertEquals(Arrays.asList("Rugged Phone Case", "Rugged Phone Case", "USB-C Cable 1m", "Bluetooth Speaker", "Cotton Shirt",
                "Floral Kurti"), names(s));
        s.back();
        s.tapText("Offers");
        assertEquals(2, all(s.find("recycleViewOfferList"), R.id.imageViewOffer, new ArrayList<>()).size());
        s.tap("imageViewOffer");
        assertEquals("Kitchen Days", title(s));
        assertEquals(KITCHEN, names(s));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void noOffersShowsNoOffersFound() throws Exception {
        // Reflection reaches ShopServer's private field d on the backend instance and then its
        // offers list. A copy is kept and put back in the finally block so later tests see the
        // offers again.
        Field d = ShopServer.class.getDeclaredField("d");
        d.setAccessible(true);
        Object data = d.get(Backend.get());
        Field f = data.getClass().getDeclaredField("offers");
        f.setAccessible(true);
        List<Object> offers = (List<Object>) f.get(data);
        List<Object> saved = new ArrayList<>(offers);
        offers.clear();
        try {
            Screen s = asha();
            s.tapText("Offers");
            assertTrue(s.texts().contains("No Offers Found"));
        } finally {
            offers.addAll(saved);
        }
    }

    @Test
    public void anOfferOrNewArrivalListWithNoAnswerStopsLoading() {
        Screen s = asha();
        for (String[] way : new String[][] {{"offers/ProductByOfferId", "imageViewOffer"}, {"offers/NewArrivalsById", "imageNewArrival"}}) {
            // Each endpoint gives no answer (status 0) while its tile is tapped. The error text
            // must show and the shimmer placeholder must be hidden, and back returns home for the
            // next one.
            Backend.failing(way[0], 0, () -> s.tap(way[1]));
            assertTrue(s.text(), s.text().contains("Something Went Wrong. Please Contact Administrator"));
            assertFalse(s.activity().findViewById(R.id.shimmer_view_container).isShown());
            s.back();
        }
    }

    @Test
    public void anOpenedOfferEndsAtHome() {
        Screen s = asha();
        // An offer list is opened and left; the category tapped next must show its own products,
        // not the offer's.
        s.tap("imageViewOffer");
        s.back();
        s.tapText("Books");
        assertEquals(Arrays.asList("The Little Prince"), names(s));
    }

    @Test
    public void aListOpenedAfterAnOfferOrASearchShowsItsOwnProducts() {
        // An offer, a "shirt" search and a category are opened in turn, and each list must show
        // only its own products.
        Screen s = asha();
        s.tapText("Offers");
        s.tap("imageViewOffer");
        s.back();
        s.tapText("Search");
        s.type("searchView", "shirt");
        s.enter("searchView");
        assertEquals(Arrays.asList("Cotton Shirt"), names(s));
        s.back();
        s.back();
        s.tapText("Categories");
        s.tapText("Mobile Cases");
        assertEquals(Arrays.asList("Rugged Phone Case", "Rugged Phone Case"), names(s));
    }

    @Test
    public void viewMoreRowsNewArrivalAndGridListSwitch() {
        Screen s = asha();
        // Each row holds the view-more id, the expected title, then the expected names in order;
        // subList(2) drops the first two. None of these lists shows a Sort button.
        String[][] rows = {
            {"textviewViewMore", "Best Sellers", "Fast Charger 20W", "Fast Charger 20W", "USB-C Cable 1m", "Wireless Headphones", "Steel Water Bottle"},
            {"textviewViewMorenewProduct", "New Products", "Rugged Phone Case", "USB-C Cable 1m", "Cotton Shirt", "The Little Prince"},
            {"textviewViewMorePoppularProduct", "Popular Products", "Fast Charger 20W", "Bluetooth Speaker", "Cotton Shirt", "Pressure Cooker 3L"},
            {"textviewViewMoreFeaturedProduct", "Featured Products", "Wireless Headphones", "Bluetooth Speaker", "Floral Kurti"}};
        for (String[] row : rows) {
            s.tap(row[0]);
            assertEquals(row[1], title(s));
            assertEquals(Arrays.asList(row).subList(2, row.length), names(s));
            assertFalse(s.texts().contains("Sort"));
            s.back();
        }
        // New Arrival starts as one column. Grid shows two per row in the same order, and list
        // goes back to one.
        s.tap("imageNewArrival");
        assertEquals("New Arrival", title(s));
        assertEquals(NEW, names(s));
        assertEquals(1, columns(s));
        menu(s, R.id.grid);
        assertEquals(2, columns(s));
        assertEquals(NEW, names(s));
        menu(s, R.id.list);
        assertEquals(1, columns(s));
    }

    @Test
    public void sortReachesTheListAndTheDialogTicksIt() {
        Screen s = kitchen(asha());
        // "Price - High To Low" reverses the kitchen order. Reopening the dialog shows rbTwo
        // ticked, the option just chosen.
        s.tap("SortButton");
        s.tapText("Price - High To Low");
        assertEquals(KITCHEN_DOWN, names(s));
        s.tap("SortButton");
        assertTrue(((RadioButton) s.find("rbTwo")).isChecked());
    }

    @Test
    public void eachSortOrdersTheListAndHomeForgetsIt() {
        Screen s = kitchen(asha());
        // Each pair is a sort and the product expected first after it. Going back twice to home
        // and reopening Kitchen shows the default order again, so the chosen sort is not kept.
        String[][] sorts = {{"Rating", "Pressure Cooker 3L"}, {"Price - Low To High", "Steel Water Bottle"}, {"By Name", "Pressure Cooker 3L"}};
        for (String[] sort : sorts) {
            s.tap("SortButton");
            s.tapText(sort[0]);
            assertEquals(sort[1], names(s).get(0));
        }
        s.back();
        s.back();
        kitchen(s);
        assertEquals(KITCHEN, names(s));
    }

    @Test
    public void priceFilterNarrowsTheListAndClearWidensIt() {
        Screen s = kitchen(asha());
        // A range of 0 to 1000 leaves only the bottle, and reopening the sheet shows the chosen
        // max "1000". Clear resets the labels to "Min" and "5000+", and applying that shows both
        // products again.
        filter(s, 0, 1000);
        assertEquals(Arrays.asList("Steel Water Bottle"), names(s));
        s.tap("fabFilter");
        assertTrue(s.texts().containsAll(Arrays.asList("Min", "1000")));
        s.tap("btnClear");
        assertTrue(s.texts().containsAll(Arrays.asList("Min", "5000+")));
        s.tap("btnApply");
        assertEquals(KITCHEN, names(s));
    }

    @Test
    public void applyingTheUntouchedFilterKeepsTheFullRange() {
        Screen s = kitchen(asha());
        s.tap("fabFilter");
        s.tap("btnApply");
        // Applying without touching the slider leaves the static filterMode at 0 and the full
        // list.
        assertEquals(0, AppConstants.filterMode);
        assertEquals(KITCHEN, names(s));
    }

    @Test
    public void lowerBoundFiltersAndAHeartReloadKeepsTheFilter() throws Exception {
        // A fresh account, so the heart tap starts from an empty wishlist. A range of 500 to 5500
        // leaves only the cooker. Tapping its heart reloads the list and the filter still holds,
        // but going home and reopening drops it.
        Backend.newUser("Filter Tester", "9000000911");
        Screen s = kitchen(Screen.home("9000000911", "123"));
        filter(s, 500, 5500);
        assertEquals(Arrays.asList("Pressure Cooker 3L"), names(s));
        heart(s, "Pressure Cooker 3L").performClick();
        s.settle();
        assertEquals(Arrays.asList("Pressure Cooker 3L"), names(s));
        s.back();
        s.back();
        kitchen(s);
        assertEquals(KITCHEN, names(s));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReloadThatFindsNoProductsEmptiesTheList() throws Exception {
        Screen s = kitchen(asha());
        Field d = ShopServer.class.getDeclaredField("d");
        d.setAccessible(true);
        Object data = d.get(Backend.get());
        Field f = data.getClass().getDeclaredField("products");
        f.setAccessible(true);
        List<Object> products = (List<Object>) f.get(data);
        List<Object> saved = new ArrayList<>(products);
        // The sort below reloads from the emptied data, and the list must become empty rather than
        // keep the old rows; the finally block restores the products.
        products.clear(); // the shop's products are taken off while the list shows
        try {
            s.tap("SortButton");
            s.tapText("By Name");
            assertTrue(s.text(), names(s).isEmpty());
        } finally {
            products.addAll(saved);
        }
    }

    @Test
    public void searchFromHomeListsTheMatches() {
        Screen s = asha();
        // The query becomes the toolbar title, and both charger entries are listed.
        s.tap("searchView");
        s.type("searchView", "charger");
        s.enter("searchView");
        assertEquals("charger", title(s));
        assertEquals(Arrays.asList("Fast Charger 20W", "Fast Charger 20W"), names(s));
    }

    @Test
    public void emptySearchIsRefusedAndASuggestionOpensItsProduct() {
        Screen s = asha();
        s.tapText("Search");
        // An empty query and one starting with a space get the same toast. It is cleared after
        // each check so the next one reads a new toast.
        for (String query : new String[] {"", " case"}) {
            s.type("searchView", query);
            s.enter("searchView");
            assertEquals("Please Enter Something!", s.toast);
            s.toast = null;
        }
        // After typing "ca" and idling 500, the adapter holds two suggestions, with "USB-C Cable
        // 1m" second. Tapping row 1 opens that product's page with its name and ₹199.
        s.type("searchView", "ca");
        s.idle(500);
        AutoCompleteTextView box = (AutoCompleteTextView) s.find("searchView");
        assertEquals(2, box.getAdapter().getCount());
        assertEquals("USB-C Cable 1m", box.getAdapter().getItem(1));
        // The phone shows the list when its window has focus; here it is shown, then its second row tapped
        box.showDropDown();
        s.settle();
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        list.performItemClick(list.getChildAt(1), 1, 1);
        s.settle();
        assertTrue(s.texts().contains("USB-C Cable 1m"));
        assertTrue(s.texts().contains("₹199"));
    }

    /** Taps a product's heart while the backend fails `path` with `status`: no progress may stay up. */
    private static void heartWhileBroken(Screen s, String product, String path, int status) {
        Backend.failing(path, status, () -> {
            heart(s, product).performClick();
            s.settle();
        });
        // The path is the assertion message, so a failure names the endpoint that was broken.
        assertFalse(path, s.texts().contains("Please wait..."));
    }

    @Test
    public void aFailedHeartOrListReloadTakesTheProgressDown() throws Exception {
        Backend.newUser("Broken Tester", "9000000914");
        Screen s = kitchen(Screen.home("9000000914", "123"));
        heartWhileBroken(s, "Steel Water Bottle", "product/GetProducts", 0); // added; the reload fails
        s.back();
        // Reopening Kitchen shows the bottle already hearted. The next tap therefore removes it
        // while the remove call gets no answer, and that gives the error toast.
        s.tapText("Kitchen");
        heartWhileBroken(s, "Steel Water Bottle", "wishList/RemoveFromWishlist", 0);
        assertEquals("Something Went Wrong. Please Contact Administrator", s.toast);
        s.back();
        s.back();
        s.tapText("Offers");
        s.tap("imageViewOffer");
        // Cleared so the check below reads the offer list's own error, not the earlier one.
        s.toast = null;
        heartWhileBroken(s, "Pressure Cooker 3L", "offers/ProductByOfferId", 0); // added; the reload fails
        assertEquals("Something Went Wrong. Please Contact Administrator", s.toast);
    }

    @Test
    public void aFailedSearchReloadTakesTheProgressDown() {
        Backend.newUser("Search Tester", "9000000915");
        Screen s = Screen.home("9000000915", "123");
        s.tapText("Search");
        s.type("searchView", "bottle");
        s.enter("searchView");
        // The search reload is broken with 500, then with no answer. The first tap adds the bottle
        // and the second removes it, and the progress must be down after each.
        heartWhileBroken(s, "Steel Water Bottle", "search/SearchProducts", 500);
        heartWhileBroken(s, "Steel Water Bottle", "search/SearchProducts", 0);
        assertEquals("Something Went Wrong. Please Contact Administrator", s.toast);
    }

    @Test
    public void wishlistHeartAddsAndRemoves() throws Exception {
        Backend.newUser("Heart Tester", "9000000913");
        Screen s = kitchen(Screen.home("9000000913", "123"));
        // The wishlist is read from the backend by the stored user id; ProductId 11 is the bottle.
        // After each settled tap, the heart's drawable switches between wishlist and heartoutline,
        // and removal shows a toast.
        String wishlist = "wishList/WishlistCustomer/" + userId();
        heart(s, "Steel Water Bottle").performClick();
        s.settle();
        assertTrue(get(wishlist).contains("\"ProductId\":11"));
        assertEquals(R.drawable.wishlist, shadowOf(heart(s, "Steel Water Bottle").getDrawable()).getCreatedFromResId());
        heart(s, "Steel Water Bottle").performClick();
        s.settle();
        assertEquals("Removed from wishlist", s.toast);
        assertFalse(get(wishlist).contains("\"ProductId\":11"));
        assertEquals(R.drawable.heartoutline, shadowOf(heart(s, "Steel Water Bottle").getDrawable()).getCreatedFromResId());
    }
}
