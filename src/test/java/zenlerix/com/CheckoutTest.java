/*
 * Drives the checkout screens end to end under Robolectric against a test backend. Each test makes
 * a fresh account through the API with customer() and fills its cart, then uses Screen helpers to
 * go from cart to address to the delivery summary and payment. It compares on-screen text and
 * toasts with what the API reports afterwards. Backend faults go in through Backend.failing or the
 * broken map and are removed in a finally block, so later tests reach a working backend. The
 * coupon tests clear the static DeliveryFragment.couponId themselves.
 */
package zenlerix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.widget.CheckBox;

import app.api.ApiClient;
import app.api.ShopApi;
import app.api.model.CartItem;
import app.api.model.OrderItem;
import app.api.model.RsaKeyConfig;
import app.api.model.UserProfile;
import app.handlers.RsaCallback;
import app.ui.DeliveryFragment;
import retrofit2.Call;
import retrofit2.Response;
import run.Backend;
import run.Screen;

/** Jobs 22 to 33: cart, address, delivery summary, coupon, wallet, payment method, cash on delivery, online payment. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Counter behind customer()'s mobile numbers. It is pre-incremented, so the first account gets
     * 9611000001 and each later one the next number, which keeps sign-ups distinct within a run.
     */
    static int next;

    /**
     * Builds a new ShopApi on every call. Backend.get() runs first only for its effect, and its
     * result is discarded, so the backend is in place before the service is created.
     */
    static ShopApi api() {
        Backend.get();
        return ApiClient.createService(ShopApi.class);
    }

    /**
     * Runs the request synchronously and returns only the body. For a non-2xx response Retrofit's
     * body() is null, so callers reading .item or .values fail with a NullPointerException rather
     * than an assertion. An IOException is rethrown unchecked, so the helpers need no throws
     * clause.
     */
    static <T> T call(Call<T> c) {
        try {
            return c.execute().body();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh account (password "123") whose cart holds the given product, seller, quantity triples. */
    static UserProfile customer(String referrer, int... lines) {
        String mobile = String.valueOf(9611000000L + ++next);
        // The referrer is another account's referenceCode or empty. The wallet tests pass
        // u.referenceCode so that the referred sign-up credits u's wallet.
        UserProfile u = call(api().signUp("Meena Rao", null, mobile, "123", referrer, "")).item;
        // Walks the varargs three at a time and passes them in the call's own order: the third
        // value first, then the first, the user id, then the second. A length that is not a
        // multiple of three throws ArrayIndexOutOfBoundsException on the last partial triple. No
        // values gives an empty cart.
        for (int k = 0; k < lines.length; k += 3) call(api().addToCart(lines[k + 2], lines[k], u.id, lines[k + 1]));
        return u;
    }

    static List<CartItem> cart(UserProfile u) {
        return call(api().getCart(u.id)).values;
    }

    /**
     * Logs in with the account's mobile and the shared password, then opens the cart by its tab
     * label.
     */
    static Screen cartScreen(UserProfile u) {
        Screen s = Screen.home(u.mobile, "123");
        s.tapText("Cart");
        return s;
    }

    /**
     * Fills every address field with valid text except the pincode, which the caller picks.
     * "560001" is served; "999999" is refused with "Service Not Available" in
     * addressNeedsAServedPincode.
     */
    static void address(Screen s, String pincode) {
        s.type("editTextName", "Meena");
        s.type("editTextLastName", "Rao");
        s.type("editTextHouseNo", "4 Lake Road");
        s.type("editTextCity", "Bengaluru");
        s.type("editTextState", "Karnataka");
        s.type("editTextPincode", pincode);
        s.type("editTextPhoneNumber", "9845012345");
    }

    /**
     * Shortcut to the delivery summary: cart, continue, a valid address with the served pincode,
     * then save. Tests that check the form itself repeat these steps by hand.
     */
    static Screen delivery(UserProfile u) {
        Screen s = cartScreen(u);
        s.tap("btnContinnue");
        address(s, "560001");
        s.tap("btnSaveAddress");
        return s;
    }

    static void waitFor(Screen s, Class<?> screen) {
        // Polls at most 50 times with idle(100) between checks, so the wait is bounded. If the
        // expected activity never appears, the assertion fails with the current screen text as its
        // message.
        for (int k = 0; k < 50 && s.activity().getClass() != screen; k++) s.idle(100);
        assertEquals(s.text(), screen, s.activity().getClass());
    }

    /**
     * Takes the first entry of the account's order list and fetches it in full by orderId.
     * couponPickedFromTheListGoesIntoThatOrderOnly places two orders and relies on the newer one
     * coming first. An account with no orders makes get(0) throw.
     */
    static OrderItem lastOrder(UserProfile u) {
        List<OrderItem> l = call(api().getOrders(u.id)).values;
        return call(api().getOrderById(l.get(0).orderId)).item;
    }

    @Test
    public void cartShowsItsRowsAndTotalOrItsEmptyState() {
        // Two lines are added: product 6 from seller 1 with quantity 1, and product 9 from seller
        // 2 with quantity 2. The total 3897 is 2499 + 2 × 699, with no delivery charge.
        Screen s = cartScreen(customer("", 6, 1, 1, 9, 2, 2));
        assertTrue(s.text(), s.text().contains("Wireless Headphones (Black) | ₹2499 | Seller Name: TechMart Retail | - | 1 | +"));
        assertTrue(s.text(), s.text().contains("Cotton Shirt (Blue) | ₹699 | Seller Name: Urban Bazaar | - | 2 | +"));
        assertTrue(s.texts().contains("₹3897"));
        assertTrue(cartScreen(customer("")).texts().contains("Your cart is empty"));
    }

    @Test
    public void quantityChangesOnCartAndDeliveryScreens() {
        UserProfile u = customer("", 6, 1, 1, 9, 2, 2);
        Screen s = cartScreen(u);
        // One plus tap raises the second cart entry from 2 to 3, so the total becomes 2499 + 3 ×
        // 699 = 4596.
        s.tap("plus");
        assertEquals(3, cart(u).get(1).quantity);
        assertTrue(s.texts().contains("₹4596"));
        // Three minus taps from 3 stop at 1: 3 → 2 → 1, and the third tap changes nothing. At
        // quantity 1 the total is 2499 + 699 + 60 = 3258, where 60 is the delivery charge the
        // summary shows for the second seller at that quantity.
        s.tap("minus");
        s.tap("minus");
        s.tap("minus");
        assertEquals(1, cart(u).get(1).quantity);
        assertTrue(s.text(), s.texts().contains("₹3258"));
        s.tap("btnContinnue");
        address(s, "560001");
        s.tap("btnSaveAddress");
        // The delivery screen's quantity buttons change the same cart entry; back at 2 the total
        // returns to 3897.
        s.tapText("+ #2");
        assertEquals(2, cart(u).get(1).quantity);
        assertTrue(s.text(), s.texts().contains("₹3897"));
        // Of two minus taps from 2, the first reaches 1. The second is refused at 1 with the same
        // toast text as the upper limit, and the quantity stays 1.
        s.tapText("- #2");
        s.tapText("- #2");
        assertEquals("Max 10 Product Quantity Allowed", s.toast);
        assertEquals(1, cart(u).get(1).quantity);
        assertTrue(s.text(), s.texts().contains("₹3258"));
    }

    @Test
    public void cartQuantityStopsAtTen() {
        // A single line already at quantity 10. A plus tap on the cart screen, and again on the
        // delivery screen, shows the limit toast and leaves the server quantity at 10.
        UserProfile u = customer("", 5, 1, 10);
        Screen s = cartScreen(u);
        s.tap("plus");
        assertEquals("Max 10 Product Quantity Allowed", s.toast);
        assertEquals(10, cart(u).get(0).quantity);
        s = delivery(u);
        // Cleared so the second check cannot pass on the toast left from the cart screen.
        s.toast = null;
        s.tapText("+");
        assertEquals("Max 10 Product Quantity Allowed", s.toast);
        assertEquals(10, cart(u).get(0).quantity);
    }

    @Test
    public void quantityOrReloadWithoutAnAnswerSaysSoAndEndsTheWait() {
        UserProfile u = customer("", 6, 1, 1);
        Screen s = delivery(u);
        // The quantity update, and then the cart reload that follows it, are each made to give no
        // answer (status 0). Each time the waiting text must be gone and the error text shown.
        for (String path : new String[]{"cart/UpdateCartQuantity", "cart/CustomerCartNew/" + u.id}) {
            s.toast = null;
            Backend.failing(path, 0, () -> s.tapText("+"));
            assertFalse(s.text(), s.text().contains("Please wait..."));
            assertTrue(s.text(), s.text().contains("Something Went Wrong"));
        }
    }

    @Test
    public void removeAsksFirstOnCartAndDeliveryScreens() {
        UserProfile u = customer("", 6, 1, 1, 9, 2, 1, 11, 1, 1);
        Screen s = cartScreen(u);
        // Delete first opens a confirm dialog. Cancel keeps all three entries, while OK removes
        // one, and "Steel Water Bottle" leaves the screen.
        s.tap("ivDelete");
        assertTrue(s.texts().contains("Remove this item?"));
        s.tap("btnCancle");
        assertEquals(3, cart(u).size());
        s.tap("ivDelete");
        s.tap("btnOk");
        assertFalse(s.texts().contains("Steel Water Bottle"));
        assertEquals(2, cart(u).size());
        // The same confirm-and-remove works on the delivery screen. Removing the last entry shows
        // the empty-cart text there too.
        s.tap("btnContinnue");
        address(s, "560001");
        s.tap("btnSaveAddress");
        s.tap("ivDelete");
        s.tap("btnOk");
        assertEquals(1, cart(u).size());
        assertFalse(s.text(), s.texts().contains("Urban Bazaar"));
        s.tap("ivDelete");
        s.tap("btnOk");
        assertTrue(cart(u).isEmpty());
        assertTrue(s.text(), s.texts().contains("Your cart is empty"));
    }

    @Test
    public void moveToWishlistTakesTheItemOutOfTheCart() {
        UserProfile u = customer("", 6, 1, 1, 9, 2, 1);
        Screen s = cartScreen(u);
        // Moving an item adds product 9 to the wishlist and takes it out of the cart, with a
        // toast. A second move empties the cart and leaves two wishlist entries.
        s.tap("textviewAddtocart");
        assertEquals("Added To Wishlist", s.toast);
        assertEquals(9, call(api().getWishlist(u.id)).values.get(0).productId);
        assertEquals(1, cart(u).size());
        assertFalse(s.texts().contains("Cotton Shirt (Blue)"));
        s.tap("textviewAddtocart");
        assertTrue(s.text(), s.texts().contains("Your cart is empty"));
        assertEquals(2, call(api().getWishlist(u.id)).values.size());
    }

    @Test
    public void addressNeedsAServedPincode() {
        Screen s = cartScreen(customer("", 9, 2, 1));
        s.tap("btnContinnue");
        address(s, "999999");
        s.tap("btnSaveAddress");
        // The refused pincode keeps the form open with its "Add Address" text. Correcting only the
        // pincode field and saving again reaches the delivery summary with the cart's item.
        assertTrue(s.text(), s.texts().contains("Service Not Available"));
        assertTrue(s.texts().contains("Add Address"));
        s.type("editTextPincode", "560001");
        s.tap("btnSaveAddress");
        assertTrue(s.text(), s.texts().contains("Delivery"));
        assertTrue(s.texts().contains("Cotton Shirt (Blue)"));
    }

    @Test
    public void aFailedPincodeCheckSaysSoAndLetsGo() {
        Screen s = cartScreen(customer("", 9, 2, 1));
        s.tap("btnContinnue");
        address(s, "560001");
        // A 500 answer from the pincode check must show the contact-administrator text and take
        // the waiting text down.
        Backend.failing("order/CheckPincode", 500, () -> s.tap("btnSaveAddress"));
        assertTrue(s.text(), s.texts().contains("Something Went Wrong. Please Contact Administrator"));
        assertFalse(s.texts().contains("Please wait..."));
    }

    @Test
    public void addressFormRefusesEachMissingOrBadField() {
        Screen s = cartScreen(customer("", 9, 2, 1));
        s.tap("btnContinnue");
        // Each step changes one field and taps save. Earlier values stay typed, so the expected
        // message is for the first field still wrong. Traced: a first name with a leading space is
        // refused, then last name, address, city, state and pincode presence, then phone presence.
        // A phone starting with 5, and an 11-digit one starting with 0, are refused. Only with a
        // valid phone is the 5-digit pincode "56001" reported. The two phone messages differ in
        // the case of "number".
        String[][] steps = {
            {"editTextName", " Meena", "Please Enter First Name"}, {"editTextName", "Meena", "Please Enter Last Name"},
            {"editTextLastName", "Rao", "Please enter Address"}, {"editTextHouseNo", "4 Lake Road", "Please enter city"},
            {"editTextCity", "Bengaluru", "Please enter State"}, {"editTextState", "Karnataka", "Please enter pincode"},
            {"editTextPincode", "56001", "Please Enter Phone number"}, {"editTextPhoneNumber", "5845012345", "Please Enter Valid Phone Number (10 Digit)"},
            {"editTextPhoneNumber", "09845012345", "Please Enter Valid Phone number (10 Digit)"},
            {"editTextPhoneNumber", "9845012345", "Please Enter Valid Pincode (6 Digit)"}};
        for (String[] step : steps) {
            s.type(step[0], step[1]);
            s.tap("btnSaveAddress");
            assertTrue(step[2] + " in " + s.text(), s.texts().contains(step[2]));
        }
        // "400001" is accepted as well, so it is not only "560001" that passes.
        s.type("editTextPincode", "400001");
        s.tap("btnSaveAddress");
        assertTrue(s.text(), s.texts().contains("Delivery"));
    }

    @Test
    public void deliverySummaryPerSeller() {
        Screen s = delivery(customer("", 6, 1, 1, 9, 2, 1));
        // Each seller shows price, delivery, coupon, wallet and total. The first is 2499 + 0 =
        // 2499, the second 699 + 60 = 759, and the grand total is 2499 + 759 = 3258. With a zero
        // wallet balance the wallet checkbox is disabled.
        assertTrue(s.text(), s.text().contains("TechMart Retail | Wireless Headphones (Black) | ₹2499 | - | 1 | + | Price:  | ₹2499 | Delivery:  | ₹0 | Coupon:  | ₹0 | Wallet:  | ₹0.0 | Total:  | ₹2499"));
        assertTrue(s.text(), s.text().contains("Urban Bazaar | Cotton Shirt (Blue) | ₹699 | - | 1 | + | Price:  | ₹699 | Delivery:  | ₹60 | Coupon:  | ₹0 | Wallet:  | ₹0.0 | Total:  | ₹759"));
        assertTrue(s.texts().contains("₹3258"));
        assertTrue(s.texts().contains("Use Wallet Balance : 0 Rs."));
        assertFalse(s.find("checkboxWalletBalance").isEnabled());
    }

    @Test
    public void typedCouponIsCheckedByTheServer() {
        UserProfile u = customer("", 6, 1, 1, 9, 2, 1);
        // An account signed up with u's reference code, which credits u's wallet so the checkbox
        // can be ticked before the coupon.
        customer(u.referenceCode);
        Screen s = delivery(u);
        // An empty code and an unknown code each give their own toast and leave the total at 3258.
        s.tap("btnApplyCoupon");
        assertEquals("Please Enter Coupon Code", s.toast);
        s.type("editTextCoupon", "NOPE");
        s.tap("btnApplyCoupon");
        assertEquals("Invalid coupon code", s.toast);
        assertTrue(s.texts().contains("₹3258"));
        s.tap("checkboxWalletBalance");
        s.type("editTextCoupon", "SAVE10");
        // SAVE10 takes 10% per seller, shown whole. 2499 × 0.1 = 249.9 shows as 249, for a total
        // of 2250. 699 × 0.1 = 69.9 shows as 69, for 699 + 60 − 69 = 690. The grand total is 2250
        // + 690 = 2940.
        s.tap("btnApplyCoupon");
        assertEquals("Coupon Code Applied Successfully", s.toast);
        assertTrue(s.text(), s.text().contains("Coupon:  | ₹249 | Wallet:  | ₹0.0 | Total:  | ₹2250"));
        assertTrue(s.text(), s.text().contains("Coupon:  | ₹69 | Wallet:  | ₹0.0 | Total:  | ₹690"));
        assertTrue(s.texts().contains("₹2940"));
        assertFalse(((CheckBox) s.find("checkboxWalletBalance")).isChecked()); // the coupon dropped the wallet
        DeliveryFragment.couponId = null; // no order takes the coupon off
    }

    @Test
    public void aFailedCartReloadSaysSoAndLetsGo() {
        UserProfile u = customer("", 9, 2, 1);
        Screen s = delivery(u);
        String cart = "cart/CustomerCartNew/" + u.id;
        try {
            // Putting the path into broken directly keeps it failing across both steps below. The
            // finally block removes it and clears the coupon so later tests are unaffected.
            Backend.get().broken.put(cart, 500); // the coupon's cart answers an error
            s.type("editTextCoupon", "SAVE10");
            s.tap("btnApplyCoupon");
            assertEquals("Something Went Wrong...!", s.toast);
            assertFalse(s.texts().contains("Please wait..."));
            Backend.get().broken.put(cart, 0); // then no answer
            s.toast = null;
            // A quantity tap triggers the same cart reload, now unanswered, and must give the same
            // toast.
            s.tapText("+");
            assertEquals("Something Went Wrong...!", s.toast);
            assertFalse(s.texts().contains("Please wait..."));
        } finally {
            Backend.get().broken.remove(cart);
            DeliveryFragment.couponId = null;
        }
    }

    @Test
    public void couponPickedFromTheListGoesIntoThatOrderOnly() {
        UserProfile u = customer("", 6, 1, 1, 9, 2, 1);
        Screen s = delivery(u);
        s.tap("tvViewCouponCode");
        // The list shows each code with its description and an Apply button; the first Apply picks
        // SAVE10.
        assertTrue(s.text(), s.text().contains("SAVE10 | 10% off on every order | Apply | FLAT100"));
        s.tapText("Apply");
        assertEquals("Coupon Code Applied Successfully", s.toast);
        assertTrue(s.text(), s.text().contains("Coupon:  | ₹69 | Wallet:  | ₹0.0 | Total:  | ₹690"));
        // The coupon discount 318 is 249 + 69, and the placed order stores 318 as discount and
        // 2940 as purchasePrice.
        assertTrue(s.text(), s.text().contains("Coupon Discount:  | Rs.318.0"));
        assertTrue(s.texts().contains("₹2940"));
        s.tap("btnContinnue");
        waitFor(s, SuccessOrderActivity.class);
        OrderItem o = lastOrder(u);
        assertEquals(318, o.discount, 0);
        assertEquals(2940, o.purchasePrice, 0);
        // After the first order one more item is added straight through the API. The new total of
        // 389 carries no discount, so the coupon went into the first order only.
        call(api().addToCart(1, 11, u.id, 1));
        s = delivery(u);
        assertTrue(s.text(), s.texts().contains("₹389"));
        s.tap("btnContinnue");
        waitFor(s, SuccessOrderActivity.class);
        assertEquals(389, lastOrder(u).purchasePrice, 0);
    }

    @Test
    public void walletBalanceIsSplitOverSellersAndSpent() {
        UserProfile u = customer("", 6, 1, 1, 9, 2, 1);
        customer(u.referenceCode); // the referral bonus fills u's wallet with 100
        Screen s = delivery(u);
        assertTrue(s.text(), s.texts().contains("Use Wallet Balance : 100.0 Rs."));
        // Ticking splits the 100 across sellers: 11 off the first (2499 − 11 = 2488) and 89 off
        // the second (759 − 89 = 670). The grand total is 3258 − 100 = 3158, and the placed order
        // leaves the balance at 0.
        s.tap("checkboxWalletBalance");
        assertTrue(s.text(), s.text().contains("Wallet:  | ₹11.0 | Total:  | ₹2488"));
        assertTrue(s.text(), s.text().contains("Wallet:  | ₹89.0 | Total:  | ₹670"));
        assertTrue(s.texts().contains("₹3158"));
        s.tap("btnContinnue");
        waitFor(s, SuccessOrderActivity.class);
        assertEquals(3158, lastOrder(u).purchasePrice, 0);
        assertEquals(0, call(api().getCustomerById(u.id)).item.currentBalance, 0);
    }

    @Test
    public void aWalletSmallerThanTheFirstShareGoesToTheFirstSellerOnly() {
        UserProfile u = customer("", 6, 1, 1, 9, 2, 1);
        customer(u.referenceCode);
        customer(u.referenceCode);
        call(api().insertBankDetails("Meena Rao", "SBI", "12345678", "SBIN0001", 195, u.id)); // 5 left
        Screen s = delivery(u);
        // With 5 in the wallet, all 5 go to the first seller (2499 − 5 = 2494), and the second
        // seller stays at 759.
        s.tap("checkboxWalletBalance");
        assertTrue(s.text(), s.text().contains("Wallet:  | ₹5.0 | Total:  | ₹2494"));
        assertTrue(s.text(), s.text().contains("Wallet:  | ₹0.0 | Total:  | ₹759"));
    }

    @Test
    public void aSellerTheWalletCoversShowsWhatItPays() {
        UserProfile u = customer("", 6, 1, 1, 9, 2, 1);
        for (int k = 0; k < 8; k++) customer(u.referenceCode); // 800
        Screen s = delivery(u);
        // With 800 the first seller still takes 11, and the second takes its full 759, which drops
        // its total to 0. Only 770 of the 800 is used.
        s.tap("checkboxWalletBalance");
        assertTrue(s.text(), s.text().contains("Wallet:  | ₹11.0 | Total:  | ₹2488"));
        assertTrue(s.text(), s.text().contains("Wallet:  | ₹759.0 | Total:  | ₹0"));
    }

    @Test
    public void onlinePaymentAsksForAnEmail() {
        UserProfile u = customer("", 9, 2, 1);
        Screen s = delivery(u);
        // Both payment options are listed; the email label appears only once online payment is
        // chosen.
        assertTrue(s.texts().contains("Cash On Delivery"));
        assertTrue(s.texts().contains("Online Payment"));
        assertFalse(s.texts().contains("(Email)"));
        s.tapText("Online Payment");
        // Continuing with no email, and then with one lacking a domain, gives the two email
        // messages. Switching back to cash on delivery clears the typed email, and no order has
        // been placed.
        s.tap("btnContinnue");
        assertTrue(s.text(), s.texts().contains("Please Enter Email "));
        s.type("editTextEmail", "meena@");
        s.tap("btnContinnue");
        assertTrue(s.text(), s.texts().contains("Please Enter Valid Email "));
        s.tapText("Cash On Delivery");
        assertFalse(s.texts().contains("meena@"));
        assertTrue(call(api().getOrders(u.id)).values.isEmpty());
    }

    @Test
    public void cashOnDeliveryOrderIsPlacedAndShown() {
        UserProfile u = customer("", 6, 1, 1, 9, 2, 1);
        Screen s = delivery(u);
        // Cash on delivery places the order at once: status 1, type "CashOnDelivery", price 3258,
        // and an empty cart. The success screen shows the order id, and its button returns home.
        s.tap("btnContinnue");
        waitFor(s, SuccessOrderActivity.class);
        OrderItem o = lastOrder(u);
        assertTrue(s.text(), s.texts().contains("Order Id: " + o.id));
        assertEquals("CashOnDelivery", o.paymentType);
        assertEquals(1, (int) o.statusId);
        assertEquals(3258, o.purchasePrice, 0);
        assertTrue(cart(u).isEmpty());
        s.tap("btnOrder");
        assertEquals(HomeActivity.class, s.activity().getClass());
    }

    /**
     * Shared online-payment path: choose it, give a valid email, continue, then wait for the
     * success activity. Both the paid and the unpaid outcomes end there.
     */
    static Screen payOnline(UserProfile u) {
        Screen s = delivery(u);
        s.tapText("Online Payment");
        s.type("editTextEmail", "meena@example.com");
        s.tap("btnContinnue");
        waitFor(s, SuccessOrderActivity.class);
        return s;
    }

    @Test
    public void unpaidOnlinePaymentEndsOnTheCancelScreen() {
        UserProfile u = customer("", 9, 2, 1);
        // With no payNext this run ends unpaid, with status 11 and the retry message. The
        // gateway's last request carries this order's id, the amount 759.0 (699 plus the 60
        // delivery charge) and INR.
        Screen s = payOnline(u);
        assertTrue(s.text(), s.texts().contains("Payment not completed. Your order is waiting for payment: retry it from My Orders."));
        OrderItem o = lastOrder(u);
        assertEquals(11, (int) o.statusId);
        assertEquals(String.valueOf(o.id), Backend.get().gateway.last.get("order_id"));
        assertEquals("759.0", Backend.get().gateway.last.get("amount"));
        assertEquals("INR", Backend.get().gateway.last.get("currency"));
        s.tap("btnHome");
        assertEquals(HomeActivity.class, s.activity().getClass());
    }

    @Test
    public void keyServiceFaultsShowAnErrorAndBackStaysOnThePayment() {
        // The key request answers 500 for the whole test; the finally block removes the fault.
        Backend.get().broken.put("order/GetRSAKey", 500);
        try {
            Screen s = delivery(customer("", 9, 2, 1));
            s.tapText("Online Payment");
            s.type("editTextEmail", "meena@example.com");
            s.tap("btnContinnue");
            assertTrue(s.text(), s.texts().contains("No Response"));
            // Two back presses on the payment activity must leave it in place with the refusal
            // toast.
            s.back();
            s.back(); // before the payment page has loaded
            assertEquals("You Can't go Back from Here", s.toast);
            // The callback is then fed, by hand, a successful response whose key text starts with
            // "ERROR", and the activity must show the contact-administrator text. The cast holds
            // only while WebViewActivity is current.
            RsaKeyConfig key = new RsaKeyConfig();
            key.rsaKey = "ERROR: key service unavailable";
            new RsaCallback((WebViewActivity) s.activity()).onResponse(null, Response.success(key));
            s.settle();
            assertTrue(s.text(), s.texts().contains("Something Went Wrong. Please Contact Administrator"));
        } finally {
            Backend.get().broken.remove("order/GetRSAKey");
        }
    }

    @Test
    public void paidOnlinePaymentEndsOnTheSuccessScreen() {
        UserProfile u = customer("", 6, 1, 1);
        // Called before the flow starts, after which the order ends with status 1 and the success
        // screen shows its id. The amount 2499.0 carries no delivery charge, and back goes home.
        Backend.get().gateway.payNext();
        Screen s = payOnline(u);
        OrderItem o = lastOrder(u);
        assertTrue(s.text(), s.texts().contains("Order Id: " + o.id));
        assertEquals(1, (int) o.statusId);
        assertEquals("2499.0", Backend.get().gateway.last.get("amount"));
        s.back();
        assertEquals(HomeActivity.class, s.activity().getClass());
    }
}
