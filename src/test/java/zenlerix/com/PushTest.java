/*
 * Checks push delivery by handing a message straight to the Firebase messaging service, then
 * tapping the notification it posts and checking where the app lands. push() builds the message
 * data from key and value pairs and lets the app settle, pushedInBackground() signs in and leaves
 * the app before pushing, and posted() counts what the notification manager holds through its
 * Robolectric shadow. The message type picks the screen: an order, one product, a category list or
 * an offer, with a toast as well when the app is in front.
 */
package zenlerix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.ProductListFragment;
import app.ui2.AppConstants;
import com.google.firebase.messaging.RemoteMessage;
import run.Backend;
import run.Screen;
import zenlerix.com.Service.MyFirebaseMessagingService;

/** Job 46: a push message posts a notification; its tap opens HomeActivity on the screen its type names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    // Firebase's delivery: the message (KEY, VALUE pairs; title and body also make its notification) to the service
    private static void push(Screen s, String... kv) {
        Map<String, String> data = new HashMap<>();
        // Takes an even number of arguments, key then value; an odd count throws on kv[i + 1], and
        // a repeated key keeps its last value.
        for (int i = 0; i < kv.length; i += 2) data.put(kv[i], kv[i + 1]);
        // A new service instance per message, created by Robolectric and called directly; title
        // and body come from the same map, so a pair left out of kv gives null.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data, data.get("title"), data.get("body")));
        s.settle();
    }

    // Signed in on Home, then the person leaves the app and a push arrives
    private static Screen pushedInBackground(String... kv) {
        Screen s = Screen.home("9876543210", "asha123");
        // Leaving first means the push arrives while the app is in the background.
        s.leave();
        push(s, kv);
        return s;
    }

    private static int posted() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Counts every notification the manager holds, which the offer test expects to be exactly
        // one.
        return shadowOf(nm).getAllNotifications().size();
    }

    @Test
    public void orderPushOpensMyOrders() throws Exception {
        // The type is Order here and order in the foreground test; both reach order 5002, and back
        // returns to Home's lists.
        Screen s = pushedInBackground("type", "Order", "id", "5002", "title", "Order update", "body", "Your order 5002 has been shipped");
        assertEquals("Your order 5002 has been shipped", s.notification().extras.getString(Notification.EXTRA_TEXT));
        s.tapNotification();
        assertEquals(HomeActivity.class, s.activity().getClass());
        assertTrue(s.text(), s.texts().contains("My Order"));
        assertTrue(s.text(), s.texts().contains("Order Number: 5002"));
        s.back();
        assertTrue(s.text(), s.texts().contains("Popular Products"));
    }

    @Test
    public void productPushOpensThatProduct() throws Exception {
        Screen s = pushedInBackground("type", "product", "id", "6", "productmainid", "6", "title", "Back in stock", "body", "Wireless Headphones are back");
        s.tapNotification();
        assertTrue(s.text(), s.texts().contains("Wireless Headphones"));
        assertTrue(s.text(), s.texts().contains("Add To Cart"));
    }

    @Test
    public void categoryPushOpensThatCategoryList() throws Exception {
        Screen s = pushedInBackground("type", "category", "id", "22", "title", "Speakers", "body", "New speakers just arrived");
        s.tapNotification();
        // The container's fragment is a product list, and the message id becomes
        // AppConstants.categoryId.
        assertTrue(((HomeActivity) s.activity()).j().a(R.id.container) instanceof ProductListFragment);
        assertEquals(22, AppConstants.categoryId);
        assertEquals(5, AppConstants.listType);
    }

    @Test
    public void offerPushWithPictureOpensThatOffer() throws Exception {
        // The picture is served by the test backend at the same address, with api/ swapped for the
        // image path; the notification carries it as EXTRA_PICTURE.
        String picture = Backend.get().url().replace("api/", "img/offer-audio.png");
        Screen s = pushedInBackground("type", "offer", "id", "audio-fest", "title", "Audio Fest", "body", "Big savings on audio", "imageUrl", picture);
        assertEquals(1, posted());
        assertNotNull(s.notification().extras.getParcelable(Notification.EXTRA_PICTURE));
        s.tapNotification();
        // The offer's list holds its own products only: Bluetooth Speaker is listed and Cotton
        // Shirt is not.
        assertTrue(s.text(), s.texts().contains("Bluetooth Speaker"));
        assertFalse(s.text(), s.texts().contains("Cotton Shirt"));
    }

    @Test
    public void pushWhileAppIsOpenShowsToastAndItsNotificationOpensThatScreen() throws Exception {
        Screen s = Screen.home("9876543210", "asha123");
        push(s, "type", "order", "id", "5002", "title", "Order update", "body", "Your order is on its way");
        assertEquals("Push notification: Your order is on its way", s.toast);
        s.tapNotification();
        assertTrue(s.outside.isEmpty());
        assertTrue(s.text(), s.texts().contains("Order Number: 5002"));
    }

    @Test
    public void emptyBodyPostsNothingAndTapWhenSignedOutOpensTheStart() throws Exception {
        Screen s = Screen.start();
        s.leave();
        push(s, "type", "order", "id", "5002", "title", "Order update", "body", "");
        assertNull(s.notification());
        push(s, "type", "order", "id", "5002", "title", "Order update", "body", "Shipped");
        s.tapNotification();
        s.idle(3000);
        assertEquals(MainActivity.class, s.activity().getClass());
        assertTrue(s.text(), s.texts().contains("Sign Up"));
    }

    @Test
    public void loginAndSignUpSendTheDeviceToken() {
        Backend.newUser("Push Reader", "9815000001");
        Screen.home("9815000001", "123");
        assertNotNull(MainActivity.cachedRegId);
        assertEquals(MainActivity.cachedRegId, Backend.get().deviceToken("9815000001"));

        // Clearing the stored preferences signs the user out before the sign-up half.
        RuntimeEnvironment.getApplication().getSharedPreferences("zenlerix.com_preferences", 0).edit().clear().commit();
        Screen s = Screen.start();
        s.idle(3000);
        s.tap("buttonSignUp");
        s.type("editTextName", "Push Joiner");
        s.type("editTextMobile", "9815000002");
        s.tap("buttonCreateAccount");
        // The verification code goes into the view with id editTextMobile, the id the verification
        // step uses.
        s.type("editTextMobile", Backend.get().lastOtp("9815000002"));
        s.tap("buttonVerifyNumber");
        assertEquals(HomeActivity.class, s.activity().getClass());
        assertEquals(MainActivity.cachedRegId, Backend.get().deviceToken("9815000002"));
    }
}
