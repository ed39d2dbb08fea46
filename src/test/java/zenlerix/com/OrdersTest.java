/*
 * Checks the order screens end to end against the test backend: listing, detail, summary, cancel,
 * tracking, invoice, re-order, payment retry, QR code and reviews. Helpers talk to the backend
 * over plain HTTP to create a fresh account with one placed order and to read back status or cart
 * lines. This lets each test check both what the screen shows and what the server stored. Tests
 * that change data use their own mobile number, so one test's orders never appear in another's
 * list. Screens are reached through the side menu, then by tapping labels and ids.
 */
package zenlerix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import run.Backend;
import run.Screen;

/** Jobs 34 to 43: my orders, an order's detail, summary, cancel, track, invoice, re-order, retry payment or COD, QR code, review. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * A non-null form is written as the body, which makes HttpURLConnection send a POST; null
     * leaves the request a GET. Form text is sent as given, in UTF-8 and without encoding, so
     * callers pass it already encoded, such as 4+Hill+Road. Statuses of 400 and above are read
     * from the error stream, so failure bodies still parse as JSON. Any I/O error is rethrown as
     * IllegalStateException, so callers need no throws clause. The body must be a JSON object, or
     * getAsJsonObject throws.
     */
    static JsonObject call(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.get().url() + path).openConnection();
            if (form != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            return JsonParser.parseReader(new InputStreamReader(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh account (password 123) that placed one order of a product from a seller; answers {user id, order id}. */
    static int[] placed(String mobile, int product, int seller, String pay) {
        // The login answer's Item.Id is the user id that every later call needs. The order call
        // names no product of its own, so the cart line is added first.
        Backend.newUser("Tara Sen", mobile);
        int user = call("customer/LogIn?Mobile=" + mobile + "&Password=123", null).getAsJsonObject("Item").get("Id").getAsInt();
        call("cart/AddToCart", "Quantity=1&ProductId=" + product + "&CustomerId=" + user + "&SellerId=" + seller);
        // The pendingPayment test later finds the address as 4 Hill Road at the gateway, so the +
        // signs here reach the backend as spaces.
        JsonObject o = call("order/PlacedOrderNew", "CustomerId=" + user + "&ConsigneeName=Tara&LastName=Sen&Address=4+Hill+Road&City=Mumbai"
                + "&State=Maharashtra&Pincode=400001&Mobile=" + mobile + "&Email=tara@example.com&PaymentType=" + pay);
        return new int[]{user, o.getAsJsonObject("Item").get("Id").getAsInt()};
    }

    static Screen myOrders(String mobile, String password) {
        // Signs in and opens My Order from the side menu, so the screen returned starts on the
        // order list.
        Screen s = Screen.home(mobile, password);
        s.menu();
        s.tapText("My Order");
        return s;
    }

    static int status(int user, int order) {
        // Lists all of the user's orders and picks the one whose OrderId matches. If the order is
        // missing, findFirst().get() throws NoSuchElementException, so a lost order fails the test
        // instead of passing quietly.
        return call("order/GetSingleOrdersByCustId/" + user, null).getAsJsonArray("Values").asList().stream()
                .map(v -> v.getAsJsonObject()).filter(v -> v.get("OrderId").getAsInt() == order).findFirst().get().get("StatusId").getAsInt();
    }

    @Test
    public void myOrdersListsEachOrderWithItsStatus() {
        Screen s = myOrders("9876543210", "asha123");
        // text() joins visible texts with " | ", so each check pins the product, order number and
        // status label in that order.
        String t = s.text();
        assertTrue(t, t.contains("Bluetooth Speaker | Order Number: 5002 | Order Shipped"));
        assertTrue(t, t.contains("Fast Charger 20W | Order Number: 5001 | Order Delivered"));

        // A fresh account with no orders must get the empty-list message.
        Backend.newUser("Nila Roy", "9612000001");
        assertTrue(myOrders("9612000001", "123").text().contains("No Order Found"));
    }

    @Test
    public void orderDetailShowsTheTappedOrderAndOpensItsProduct() {
        Screen s = myOrders("9876543210", "asha123");
        // Tapping a product opens that order's detail. Here find() is used alone because only the
        // presence of the review and invoice buttons matters.
        s.tapText("USB-C Cable 1m");
        String t = s.text();
        assertTrue(t, t.contains("USB-C Cable 1m | ₹349.0 | Quantity: 2"));
        assertTrue(t, t.contains("5001") && t.contains("06 Nov 2025") && t.contains("CashOnDelivery"));
        s.find("tvWriteReview");
        s.find("buttonSendInvoice");
        s.back();
        s.tapText("Bluetooth Speaker");
        t = s.text();
        assertTrue(t, t.contains("5002") && t.contains("12 Dec 2025") && t.contains("SAVE10") && t.contains("Online Payment"));
        s.find("btnTrackOrder");
        // Tapping the product name leaves the order detail for the product page, which shows its
        // price.
        s.tap("tvOrderName");
        assertTrue(s.text(), s.text().contains("Bluetooth Speaker") && s.text().contains("1799"));
        assertFalse(s.text().contains("Order Details"));
    }

    @Test
    public void detailOffersWhatTheStatusAllows() {
        // Two fresh accounts order the same product, one paying cash on delivery and one online,
        // so the options each detail offers can be compared.
        int[] paid = placed("9612000002", 11, 1, "CashOnDelivery");
        placed("9612000003", 11, 1, "Online Payment");
        Screen s = myOrders("9612000002", "123");
        assertTrue(s.text(), s.text().contains("Processing"));
        s.tapText("Steel Water Bottle");
        s.find("tvCancleOrder");
        // A processing order can be cancelled, but it cannot be tracked or re-ordered yet.
        assertTrue(s.texts().contains("Cancel Order") && !s.text().contains("Track Order") && !s.text().contains("Re-Order"));

        s = myOrders("9612000003", "123");
        // An unpaid online order shows Payment Pending and offers both retrying the payment and
        // cancelling.
        assertTrue(s.text(), s.text().contains("Payment Pending"));
        s.tapText("Steel Water Bottle");
        s.find("btnRetryPayment");
        s.find("tvCancleOrder");

        // Once the backend marks the order shipped with a delivery date, the detail shows that
        // date, cancelling is gone and a review can be written.
        Backend.get().ship(paid[1], "03 Jan 2026", "05 Jan 2026");
        s = myOrders("9612000002", "123");
        s.tapText("Steel Water Bottle");
        assertTrue(s.text(), s.text().contains("05 Jan 2026") && !s.text().contains("Cancel Order"));
        s.find("tvWriteReview");
    }

    @Test
    public void summaryShowsTheWholeOrder() {
        Screen s = myOrders("9876543210", "asha123");
        // Tapping the order number, not the product, opens the summary. The line totals are 499 +
        // 2 × 199 = 897, which must be the Total shown. The 1497.0 figure comes from the backend's
        // order data and is only checked to be present.
        s.tapText("Order Number: 5001");
        String t = s.text();
        assertTrue(t, t.contains("Order Summary | Fast Charger 20W | ₹499.0 | Quantity: 1 | USB-C Cable 1m | ₹199.0 | Quantity: 2"));
        assertTrue(t, t.contains("Rs. 1497.0") && t.contains("Total:  | Rs. 897.0") && t.contains("CashOnDelivery"));
    }

    @Test
    public void cancelAsksAReasonForOther() {
        int[] o = placed("9612000004", 13, 1, "CashOnDelivery");
        Screen s = myOrders("9612000004", "123");
        s.tapText("The Little Prince");
        s.tap("tvCancleOrder");
        ((Spinner) s.find("spinner")).setSelection(3);
        s.settle();
        s.tap("btnCancleOrder");
        assertTrue(s.text(), s.text().contains("Please Enter Reason for Cancelation"));
        s.type("edittextCancleReason", " later");
        s.tap("btnCancleOrder");
        // After the text " later" the order still has status 1; only the next reason cancels it
        // and moves it to 4.
        assertEquals(1, status(o[0], o[1]));
        s.type("edittextCancleReason", "Bought it elsewhere");
        s.tap("btnCancleOrder");
        assertTrue(s.text(), s.text().contains("Order Cancled Successfully"));
        // After cancelling, the app returns to My Order, and this order's label now reads
        // cancelled.
        assertTrue(s.text(), s.text().contains("My Order | The Little Prince | Order Number: " + o[1] + " | Order cancled"));
        assertEquals(4, status(o[0], o[1]));
    }

    @Test
    public void cancelWithoutAnAnswerSaysSo() {
        int[] o = placed("9612000011", 13, 1, "CashOnDelivery");
        Screen s = myOrders("9612000011", "123");
        s.tapText("The Little Prince");
        s.tap("tvCancleOrder");
        // The tap runs inside Backend.failing for order/CancelOrder, so the app's cancel request
        // meets a failing backend and must show the generic error.
        Backend.failing("order/CancelOrder", 0, () -> s.tap("btnCancleOrder"));
        assertTrue(s.text(), s.text().contains("Something Went Wrong. Please Contact Administrator"));
    }

    @Test
    public void trackShowsTheCourierScans() {
        Screen s = myOrders("9876543210", "asha123");
        s.tapText("Bluetooth Speaker");
        s.tap("btnTrackOrder");
        // Courier scans are listed in order, each with its label, date, place and note.
        assertTrue(s.text(), s.text().contains("Tracking | Packed | 10 Dec 2025 | Delhi | Packed by TechMart Retail | Shipped | 12 Dec 2025"));
        assertTrue(s.text(), s.text().contains("On the way to New Delhi"));

        int[] o = placed("9612000005", 13, 1, "CashOnDelivery");
        // Shipped with null dates, the order has nothing to track, and the tracking screen must
        // say so.
        Backend.get().ship(o[1], null, null);
        s = myOrders("9612000005", "123");
        s.tapText("The Little Prince");
        s.tap("btnTrackOrder");
        assertTrue(s.text(), s.text().contains("No Detail Found"));
    }

    @Test
    public void invoiceOpensInTheBrowser() throws Exception {
        Screen s = myOrders("9876543210", "asha123");
        s.tapText("Fast Charger 20W");
        s.tap("buttonSendInvoice");
        // The last intent sent outside the app is the invoice link. It is the backend base URL
        // with api/ replaced by invoice/ and the order id. The page is then fetched from the test
        // backend to check its lines and the same 897.0 total as the summary.
        Intent view = s.outside.get(s.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Backend.get().url().replace("api/", "invoice/5001"), view.getDataString());
        try (java.io.InputStream in = new URL(view.getDataString()).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("Invoice for order 5001") && page.contains("USB-C Cable 1m") && page.contains("Total: 897.0"));
        }
    }

    @Test
    public void reorderPutsTheItemBackInTheCartFromItsSeller() {
        int[] o = placed("9612000006", 6, 2, "CashOnDelivery");
        // The order is cancelled through the API so that its detail shows Order Cancelled and
        // offers re-order. The new cart line must keep seller 2 from the original order.
        call("order/CancelOrder", "Id=" + o[1] + "&CancelReason=test&CreatedBy=" + o[0]);
        Screen s = myOrders("9612000006", "123");
        s.tapText("Wireless Headphones");
        assertTrue(s.texts().contains("Order Cancelled"));
        s.tap("btnReOrder");
        assertTrue(s.text(), s.text().contains("Wireless Headphones"));
        assertFalse(s.text(), s.text().contains("Order Details"));
        JsonObject line = call("cart/CustomerCart/" + o[0], null).getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(6, line.get("ProductId").getAsInt());
        assertEquals(2, line.get("SellerId").getAsInt());
    }

    @Test
    public void pendingPaymentTurnsToCashOnDeliveryOrRetriesOnline() {
        int[] cod = placed("9612000007", 11, 1, "Online Payment");
        Screen s = myOrders("9612000007", "123");
        s.tapText("Steel Water Bottle");
        // The retry dialog is opened, dismissed with back, then opened again, so it must still
        // work after being closed. Choosing cash on delivery moves the order from pending to
        // status 1.
        s.tap("btnRetryPayment");
        s.back();
        s.tap("btnRetryPayment");
        s.tap("btnCod");
        assertTrue(s.text(), s.text().contains("Order Placed Succesfully"));
        assertEquals(1, status(cod[0], cod[1]));

        // Retry goes through the payment web view to the gateway, for this order and its total; unpaid, it still waits for payment
        int[] online = placed("9612000008", 12, 2, "Online Payment");
        s = myOrders("9612000008", "123");
        s.tapText("Pressure Cooker 3L");
        s.tap("btnRetryPayment");
        s.tap("btnRetry");
        // gateway.last holds the fields of the latest request that reached the gateway, including
        // this order's id, total and billing address.
        assertEquals(String.valueOf(online[1]), Backend.get().gateway.last.get("order_id"));
        assertEquals("1499.0", Backend.get().gateway.last.get("amount"));
        assertEquals("4 Hill Road", Backend.get().gateway.last.get("billing_address"));
        assertTrue(s.text(), s.text().contains("Payment not completed"));
    }

    @Test
    public void qrCodeCarriesTheOrderNumber() throws Exception {
        Screen s = myOrders("9876543210", "asha123");
        s.tapText("Bluetooth Speaker");
        s.tap("qrcode");
        // The QR bitmap is read back pixel by pixel and decoded with ZXing, so the test checks the
        // encoded order number, not just that an image is set.
        Bitmap qr = ((BitmapDrawable) ((ImageView) s.find("imageView_QRCODE")).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)));
        assertEquals("5002", new QRCodeReader().decode(image).getText());
        // Close dismisses the QR dialog, so its label must no longer be on screen.
        s.tapText("Close");
        assertFalse(s.texts().contains("Close"));
    }

    @Test
    public void reviewKeepsRatingCommentAndPhotos() throws Exception {
        int[] o = placed("9612000009", 9, 2, "CashOnDelivery");
        Backend.get().ship(o[1], "03 Jan 2026", "05 Jan 2026");
        Screen s = myOrders("9612000009", "123");
        s.tapText("Cotton Shirt");
        s.tap("tvWriteReview");
        // Saving with neither a rating nor a comment must show the rating prompt.
        s.tap("btnSaveReview");
        assertTrue(s.text(), s.text().contains("Please Enter Rating"));

        // Two small, real PNG files are written so that the paths handed to
        // ImagePickerActivity.pick point at images that can be read.
        File[] photos = {File.createTempFile("shirt", ".png"), File.createTempFile("fit", ".png")};
        for (File f : photos) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        ImagePickerActivity.pick(photos[0].getPath());
        s.tap("btnAddImages");
        ImagePickerActivity.pick(photos[0].getPath(), photos[1].getPath()); // picked again: these two replace the first
        s.tap("btnAddImages");
        // The preview row holds one view per picked photo: 2 after the second pick replaces the
        // first. The server later stores both.
        assertEquals(2, ((ViewGroup) s.find("LinearLayout")).getChildCount());
        ((RatingBar) s.find("ratingBar")).setRating(4);
        s.type("editTextReview", "Fits well");
        s.tap("btnSaveReview");
        assertTrue(s.text(), s.text().contains("Thank You For Submiting Review!"));
        assertTrue(s.text(), s.text().contains("My Order"));

        s.tapText("Cotton Shirt");
        assertTrue(s.text(), s.text().contains("Your Review | Tara Sen | Fits well"));
        // The saved review replaces Write Review on the detail and shows its stars in the
        // tvReviewTitle bar.
        assertEquals(4f, ((RatingBar) s.find("tvReviewTitle")).getRating(), 0.01);
        assertFalse(s.text().contains("Write Review"));
        JsonObject review = call("reviews/ProductFeedbacks/9", null).getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(2, review.getAsJsonArray("feedbackImages").size());
    }

    @Test
    public void ratingDraggedBelowOneStarIsSentAsOneStar() {
        int[] o = placed("9612002901", 9, 2, "CashOnDelivery");
        Backend.get().ship(o[1], "03 Jan 2026", "05 Jan 2026");
        Screen s = myOrders("9612002901", "123");
        s.tapText("Cotton Shirt");
        s.tap("tvWriteReview");
        ((RatingBar) s.find("ratingBar")).setRating(3);
        ((RatingBar) s.find("ratingBar")).setRating(0);
        s.tap("btnSaveReview");
        s.tapText("Cotton Shirt");
        assertEquals(1f, ((RatingBar) s.find("tvReviewTitle")).getRating(), 0.01);
    }

    @Test
    public void reviewWithACommentAndNoStarsIsKept() {
        int[] o = placed("9612000010", 12, 1, "CashOnDelivery");
        Backend.get().ship(o[1], "03 Jan 2026", "05 Jan 2026");
        Screen s = myOrders("9612000010", "123");
        s.tapText("Pressure Cooker 3L");
        s.tap("tvWriteReview");
        // With a comment but no stars, the review is still saved and listed on the product page.
        // The product's overall rating of 4 is checked as it stands.
        s.type("editTextReview", "Sturdy lid, whistles on time.");
        s.tap("btnSaveReview");
        s.tapText("Pressure Cooker 3L");
        assertTrue(s.text(), s.text().contains("Your Review | Tara Sen | Sturdy lid, whistles on time.") && !s.text().contains("Write Review"));
        s.tap("tvOrderName");
        assertTrue(s.text(), s.text().contains("Reviews | View All | Tara Sen | Sturdy lid, whistles on time."));
        assertEquals(4f, ((RatingBar) s.find("textviewProductRatings")).getRating(), 0.01);
    }
}
