/*
 * Drives the product screen through Robolectric: each test signs in through Screen, opens a
 * product from one of Home's lists, a banner, a search suggestion or a product intent, then checks
 * the views the screen fills. Small helpers find views by id name, collect views by numeric id in
 * tree order, read trimmed text, test visibility and read the cart badge, while cart() asks the
 * backend over HTTP for the signed-in user's cart. Tests that change the cart sign up their own
 * mobile number, so their items never land in the shared account that the read-only tests use.
 */
package zenlerix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.api.model.CartItem;
import app.api.model.PagedResult;
import app.api.model.UserProfile;
import app.ui2.AppConstants;
import app.ui2.CountBadgeDrawable;
import run.Backend;
import run.Screen;
import shopserver.ShopServer;

/** Jobs 14 to 21: the product screen from each way in, its images, video, colours, sellers, share, cart and buy now. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductScreenTest {

    /**
     * The shared account; the tests that use it only read the product screen and never add to its
     * cart.
     */
    private static Screen asha() {
        return Screen.home("9876543210", "asha123");
    }

    /** A fresh account on Home, for a test that changes the cart. */
    private static Screen fresh(String mobile) {
        // The two cart tests pass different numbers, and their checks that the badge starts empty
        // and the cart ends with one item rely on the account being new.
        Backend.newUser("Product Tester", mobile);
        return Screen.home(mobile, "123");
    }

    /** Taps the last TEXT inside the view with id IN. */
    private static void tap(Screen s, String in, String text) {
        // Fails with the text and the container id in the message when tapText reports that
        // nothing was tapped.
        assertTrue(text + " in " + in, s.tapText(s.find(in), text));
    }

    /** The views with id ID inside the view with id IN, in order. */
    private static List<View> views(Screen s, String in, int id) {
        List<View> found = new ArrayList<>();
        // Found depth-first, parent before children, so index 2 is the third matching view as laid
        // out; an id that matches nothing gives an empty list.
        collect(s.find(in), id, found);
        return found;
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id) found.add(v);
        // The instanceof check sits in the loop condition, so a plain view adds itself if it
        // matches and stops there without a cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
    }

    /** Picks NAME in the seller spinner. */
    private static void seller(Screen s, String name) {
        s.select("selectSeller_spinner", name);
    }

    private static String text(Screen s, String id) {
        // Trimmed, so spaces around the shown text do not affect the exact equality checks.
        return ((TextView) s.find(id)).getText().toString().trim();
    }

    private static boolean shown(Screen s, String id) {
        // The id name is looked up in the app package at run time and searched in the current
        // activity only; a view that is not found counts as hidden, and isShown also needs every
        // ancestor to be visible.
        View v = s.activity().findViewById(s.activity().getResources().getIdentifier(id, "id", "zenlerix.com"));
        return v != null && v.isShown();
    }

    /** The count the cart icon's badge draws ("" when it draws none). */
    private static String badge(Screen s) {
        // The cart menu item's icon is a layer list; the badge is the layer with id
        // ic_group_count.
        LayerDrawable icon = (LayerDrawable) ((Toolbar) s.find("toolbar")).getMenu().findItem(R.id.cart).getIcon();
        CountBadgeDrawable b = (CountBadgeDrawable) icon.findDrawableByLayerId(R.id.ic_group_count);
        // showBadge decides, so a count left in the drawable while the badge is hidden still reads
        // as empty.
        return b.showBadge ? b.count : "";
    }

    /** The signed-in user's cart as the backend holds it. */
    private static PagedResult<CartItem> cart() throws Exception {
        // Needs a signed-in user: the stored user JSON gives the id that names the cart in the
        // request path.
        String user = RuntimeEnvironment.getApplication().getSharedPreferences("zenlerix.com_preferences", 0).getString("user", "");
        // Reads from the backend over HTTP, not from the app's views, so the tests check what the
        // app sent rather than what it drew.
        try (InputStream in = new URL(Backend.get().url() + "cart/CustomerCart/" + new Gson().fromJson(user, UserProfile.class).id).openStream()) {
            // The TypeToken keeps the CartItem type argument that Gson would otherwise lose to
            // erasure.
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), new TypeToken<PagedResult<CartItem>>() { }.getType());
        }
    }

    /**
     * Opens Wireless Headphones from the featured list and checks each filled section; the
     * expected 37% matches 1500 saved out of 3999, about 37.5%, with the fraction dropped.
     */
    @Test
    public void productShowsDetailsImagesColoursFirstReviewOfferAndSellers() {
        Screen s = asha();
        tap(s, "recyclerViewfeaturedProduct", "Wireless Headphones");
        assertEquals("Wireless Headphones", text(s, "tvProductName"));
        assertEquals("₹2499", text(s, "tvProductPrice"));
        assertEquals("3999", text(s, "tvActualPrice"));
        assertEquals("37%", text(s, "textViewDiscount"));
        assertEquals("Over-ear headphones with 30 hours of playback.", text(s, "tvDescriptionValue"));
        assertTrue(text(s, "tvFeaturesValue").contains("Noise cancelling"));
        assertEquals("1 year warranty", text(s, "tvWarrantyValue"));
        assertEquals("Ravi Kumar", text(s, "tvReviewUserName"));
        assertEquals("Great sound and battery.", text(s, "tvReviewUserComment"));
        assertEquals("Free delivery on orders above Rs.499", text(s, "Offer"));
        assertEquals(3, views(s, "constrail_layout_product_detail", R.id.img_thumb).size());
        assertEquals(3, ((ViewPager) s.find("view_pager")).getAdapter().getCount());
        assertEquals(2, views(s, "rvProductColor", R.id.imageViewColor).size());
        assertEquals(2, ((AdapterView<?>) s.find("selectSeller_spinner")).getCount());
        assertTrue(s.texts().contains("TechMart Retail"));
        // Both buy buttons show for a product in stock, while the view with id LinearLayout stays
        // hidden.
        assertTrue(shown(s, "btnAddToCart") && shown(s, "btnBuyNow") && !shown(s, "LinearLayout"));
    }

    /**
     * Opens a product from each way in on Home, going back between them so every tap starts from
     * Home again.
     */
    @Test
    public void everyWayInOpensTheProductTapped() {
        Screen s = asha();
        tap(s, "recyclerViewBestSeller", "Steel Water Bottle");
        assertEquals("Steel Water Bottle", text(s, "tvProductName"));
        s.back();
        tap(s, "recyclerViewPoppularProduct", "Cotton Shirt");
        assertEquals("Cotton Shirt", text(s, "tvProductName"));
        s.back();
        tap(s, "recyclerViewDOTD", "Pressure Cooker 3L");
        assertEquals("Pressure Cooker 3L", text(s, "tvProductName"));
        s.back();
        ((ViewPager) s.find("viewPagerBanner")).setCurrentItem(2); // swiped to the third banner
        // The banner tapped is whichever page is current, so setting the page first chooses the
        // product; page 2 leads to Wireless Headphones.
        s.tap("imageBanner");
        assertEquals("Wireless Headphones", text(s, "tvProductName"));
        s.back();
        s.tap("searchView");
        s.type("searchView", "Rug");
        // Lets 1000 ms pass so the suggestions for Rug are there before one is tapped.
        s.idle(1000);
        s.tapText("Rugged Phone Case"); // the suggestion
        assertEquals("Rugged Phone Case", text(s, "tvProductName"));
        // Two swatches show that a product opened from search loads as fully as one opened from a
        // list.
        assertEquals(2, views(s, "rvProductColor", R.id.imageViewColor).size());
    }

    /**
     * Floral Kurti has a description but none of the other sections, and each section without data
     * must be hidden rather than shown empty; the id is the failure message, naming the section
     * that showed.
     */
    @Test
    public void missingSectionsAreHiddenAndAnUnknownProductStaysBlank() {
        Screen s = asha();
        tap(s, "recyclerViewfeaturedProduct", "Floral Kurti");
        assertEquals("Printed rayon kurti.", text(s, "tvDescriptionValue"));
        for (String id : new String[]{"cardviewFeatures", "cardviewSpecification", "tvWarranty", "tvWarrantyValue",
                "tvReview", "tvViewAllReview", "cardViewReview", "color", "rvProductColor"}) {
            assertFalse(id, shown(s, id));
        }
        // a product notification for a product the shop no longer has
        s.open(new Intent(s.activity(), HomeActivity.class).putExtra("type", "product").putExtra("id", "99").putExtra("productmainid", "0"));
        s.settle();
        assertFalse(shown(s, "constrail_layout_product_detail"));
    }

    @Test
    public void aFailedSellerListSaysSo() {
        Screen s = asha();
        // The seller call answers 500 only while this tap runs; the product name still loads, so
        // the failure is reported without blanking the page.
        Backend.failing("seller/GetSellers", 500, () -> tap(s, "recyclerViewfeaturedProduct", "Wireless Headphones"));
        assertEquals("Wireless Headphones", text(s, "tvProductName"));
        assertTrue(s.text(), s.texts().contains("Something Went Wrong. Please Contact Administrator"));
    }

    /**
     * Sets product 11's price to 0 in the running backend and opens it after another product, so a
     * price left over from Wireless Headphones would fail the ₹0 check.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aFreeProductShowsItsOwnPriceAfterAnother() throws Exception {
        Screen s = asha();
        tap(s, "recyclerViewfeaturedProduct", "Wireless Headphones");
        // Reads ShopServer's field d from the backend instance, then the products list in it, and
        // keeps the entry whose id field is 11.
        Field d = ShopServer.class.getDeclaredField("d");
        d.setAccessible(true);
        Object data = d.get(Backend.get());
        Field f = data.getClass().getDeclaredField("products");
        f.setAccessible(true);
        Object bottle = null;
        for (Object p : (List<Object>) f.get(data)) {
            Field id = p.getClass().getDeclaredField("id");
            id.setAccessible(true);
            if (id.getInt(p) == 11) bottle = p;
        }
        Field price = bottle.getClass().getDeclaredField("price");
        price.setAccessible(true);
        price.setInt(bottle, 0);
        try {
            // the product opened from its notice
            s.open(new Intent(s.activity(), HomeActivity.class).putExtra("type", "product").putExtra("id", "11").putExtra("productmainid", "11"));
            s.settle();
            assertEquals("Steel Water Bottle", text(s, "tvProductName"));
            assertEquals("₹0", text(s, "tvProductPrice"));
        } finally {
            // Puts 349 back in finally, so the edited price does not outlast this test even when
            // an assertion fails.
            price.setInt(bottle, 349);
        }
    }

    /**
     * Tapping the third thumbnail moves the pager to index 2; next at the last page and prev
     * before the first leave it in range, so three prev taps from 2 end at 0.
     */
    @Test
    public void imagesPageWithinTheirEndsAndOpenFullScreen() {
        Screen s = asha();
        tap(s, "recyclerViewfeaturedProduct", "Wireless Headphones");
        ViewPager pager = (ViewPager) s.find("view_pager");
        views(s, "constrail_layout_product_detail", R.id.img_thumb).get(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        s.tap("next");
        assertEquals(2, pager.getCurrentItem());
        s.tap("prev");
        s.tap("prev");
        s.tap("prev");
        assertEquals(0, pager.getCurrentItem());
        // Tapping the current image opens a full-screen pager with the same three pages, which
        // hides the product name; back returns to the product.
        s.tap("imageNewArrival");
        assertEquals(3, ((ViewPager) s.find("viewpager")).getAdapter().getCount());
        assertFalse(shown(s, "tvProductName"));
        s.back();
        assertEquals("Wireless Headphones", text(s, "tvProductName"));
    }

    /**
     * Two next taps reach page 2, the video; tapping it starts VideoActivity showing the video id.
     * The second half reaches the same page from the full-screen pager instead.
     */
    @Test
    public void videoPageOpensThePlayerWithTheVideoId() {
        Screen s = asha();
        tap(s, "recyclerViewfeaturedProduct", "Wireless Headphones");
        s.tap("next");
        s.tap("next");
        s.tap("imageNewArrival");
        assertEquals(VideoActivity.class, s.activity().getClass());
        assertTrue(s.texts().contains("headphones-demo"));
        s.back();
        s.tap("prev");
        s.tap("prev");
        s.tap("imageNewArrival");
        ((ViewPager) s.find("viewpager")).setCurrentItem(2); // swiped to the video in full screen
        s.tap("imageView");
        assertEquals(VideoActivity.class, s.activity().getClass());
        assertTrue(s.texts().contains("headphones-demo"));
    }

    @Test
    public void colourSwatchOpensThatColourAndTheShownColourStays() {
        Screen s = asha();
        tap(s, "recyclerViewfeaturedProduct", "Wireless Headphones");
        List<View> colours = views(s, "rvProductColor", R.id.imageViewColor);
        // Kept to compare identity: tapping the colour already shown must leave the same view in
        // place, so nothing was reloaded.
        View page = s.find("tvProductName");
        colours.get(0).performClick(); // black, the colour shown
        s.settle();
        assertSame(page, s.find("tvProductName"));
        colours.get(1).performClick(); // red
        s.settle();
        // Red carries its own price and discount, which replace the black ones.
        assertEquals("₹2599", text(s, "tvProductPrice"));
        assertEquals("35%", text(s, "textViewDiscount"));
        assertTrue(s.texts().contains("Out Of Stock")); // red is kept by the second seller only
    }

    /**
     * Stock and the two buttons follow the seller picked in the spinner; switching back to
     * TechMart Retail turns them off again, so the state is worked out on every pick.
     */
    @Test
    public void chosenSellerShowsItsStock() {
        Screen s = asha();
        tap(s, "recyclerViewPoppularProduct", "Cotton Shirt"); // kept by Urban Bazaar only
        // The screen opens with a seller that has no stock, so both buttons stay hidden until
        // Urban Bazaar is picked.
        assertTrue(s.texts().contains("Out Of Stock"));
        assertFalse(shown(s, "btnAddToCart") || shown(s, "btnBuyNow"));
        seller(s, "Urban Bazaar");
        assertFalse(s.texts().contains("Out Of Stock"));
        assertTrue(shown(s, "btnAddToCart") && shown(s, "btnBuyNow"));
        seller(s, "TechMart Retail");
        assertTrue(s.texts().contains("Out Of Stock"));
        assertFalse(shown(s, "btnAddToCart"));
    }

    @Test
    public void shareSendsTheProductLink() {
        Screen s = asha();
        tap(s, "recyclerViewfeaturedProduct", "Wireless Headphones");
        s.tap("share");
        // The last intent sent outside the app is a chooser wrapping the send intent; the link is
        // PRODUCT_URL plus the lower-case hyphenated name and the id 6 that the cart test also
        // reads for this product.
        Intent chooser = s.outside.get(s.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(AppConstants.PRODUCT_URL + "wireless-headphones-6", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void addToCartSendsTheChosenSellerAndTheBadgeCountsIt() throws Exception {
        Screen s = fresh("8101000020");
        tap(s, "recyclerViewBestSeller", "Wireless Headphones"); // kept by both sellers, most by TechMart
        // The new account's badge draws nothing before the first add.
        assertEquals("", badge(s));
        seller(s, "Urban Bazaar");
        s.tap("btnAddToCart");
        assertTrue(s.texts().contains("Successfully Added to cart"));
        assertEquals("1", badge(s));
        // The backend cart's first item carries product 6 and seller 2, so the seller picked in
        // the spinner is the one sent.
        CartItem item = cart().values.get(0);
        assertEquals(6, item.productId);
        assertEquals(2, item.sellerId);
    }

    @Test
    public void buyNowPutsTheItemInTheCartAndGoesOnToTheAddress() throws Exception {
        Screen s = fresh("8101000021");
        tap(s, "recyclerViewBestSeller", "Steel Water Bottle");
        // Buy now goes through the cart: afterwards the screen asks for an address and the backend
        // cart holds that one item, product 11.
        s.tap("btnBuyNow");
        assertTrue(s.texts().contains("Save Address"));
        assertEquals(1, cart().values.size());
        assertEquals(11, cart().values.get(0).productId);
    }
}
