package zenlerix.com;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.model.UserProfile;
import run.Backend;
import run.Screen;

/** Jobs 44, 45 and 47 to 53: wishlist, notifications, my account, referral, profile, password, wallet and redeem. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Asks the backend as another device or the shop would (a POST when a form is given); returns its answer. */
    static JsonObject call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.get().url() + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), UTF_8)).getAsJsonObject();
        }
    }

    /** A fresh account (password "123"); each referral signs up a friend with its code, earning it the bonus (100). */
    static UserProfile account(String name, String mobile, int referrals) throws Exception {
        UserProfile u = new Gson().fromJson(call("customer/SignUp", "Name=" + name + "&Mobile=" + mobile + "&Password=123").get("Item"), UserProfile.class);
        for (int k = 0; k < referrals; k++) call("customer/SignUp", "Name=Friend&Mobile=6" + mobile.substring(2) + k + "&Password=123&ReferenceCode=" + u.referenceCode);
        return u;
    }

    static Screen drawer(String mobile, String password, String item) {
        Screen s = Screen.home(mobile, password);
        s.menu();
        s.tapText(item);
        return s;
    }

    @Test
    public void wishlistListsOpensAndRemoves() throws Exception {
        UserProfile u = account("Wish", "7013000001", 0);
        call("wishList/AddToWishlist", "ProductId=8&CustomerId=" + u.id);
        call("wishList/AddToWishlist", "ProductId=10&CustomerId=" + u.id);
        Screen s = drawer(u.mobile, "123", "My Wishlist");
        assertTrue(s.text(), s.texts().containsAll(List.of("Wishlist", "Bluetooth Speaker", "₹1799", "Floral Kurti", "₹899")));
        s.tapText("Floral Kurti");
        assertTrue(s.text(), s.text().contains("Printed rayon kurti."));
        s.back();
        s.tap("ivDelete");
        assertTrue(s.texts().contains("Remove this item?"));
        s.tap("btnCancle");
        assertTrue(s.texts().contains("Floral Kurti"));
        s.tap("ivDelete");
        s.tap("btnOk");
        assertFalse(s.text(), s.texts().contains("Floral Kurti"));
        assertEquals(1, call("wishList/WishlistCustomer/" + u.id, null).get("TotalRecords").getAsInt());
        s.tap("ivDelete");
        s.tap("btnOk");
        assertTrue(s.text(), s.texts().contains("No item in wishlist"));
        assertEquals(0, call("wishList/WishlistCustomer/" + u.id, null).get("TotalRecords").getAsInt());
    }

    @Test
    public void notificationsOpenTheirScreens() {
        Screen s = drawer("9876543210", "asha123", "Notifications");
        assertTrue(s.text(), s.texts().containsAll(List.of("Your order 5002 has been shipped.", "12 Dec 2025", "New speakers just arrived.")));
        s.tapText("Your order 5002 has been shipped.");
        assertTrue(s.text(), s.texts().containsAll(List.of("My Order", "Order Number: 5002")));
        s.back();
        s.tapText("Wireless Headphones are back in stock.");
        assertTrue(s.text(), s.text().contains("Over-ear headphones with 30 hours of playback."));
        s.back();
        s.tapText("New speakers just arrived.");
        assertTrue(s.text(), s.texts().contains("Sort"));
        s.back();
        s.tapText("Audio Fest: big savings on audio.");
        assertTrue(s.text(), s.texts().containsAll(List.of("Wireless Headphones", "Bluetooth Speaker")) && !s.texts().contains("Floral Kurti"));
    }

    @Test
    public void freshAccountHasNoNotificationsNoHistoryAndCannotRedeem() throws Exception {
        UserProfile u = account("New Comer", "7013000002", 0);
        Screen s = drawer(u.mobile, "123", "Notifications");
        assertTrue(s.text(), s.texts().contains("No Notification Found"));
        s.back();
        s.menu();
        s.tapText("CashBack History");
        assertEquals("No Records Found", s.toast);
        s.back();
        s.menu();
        s.tapText("My Account");
        assertTrue(s.text(), s.texts().contains("Current Balance : Rs. 0.0"));
        s.tap("ViewAddress");
        assertTrue(s.text(), s.texts().contains("You can not redeem balance as minimum amount should be 100"));
        assertFalse(s.texts().contains("Redeem To Bank"));
    }

    @Test
    public void myAccountShowsProfileAndComputedBalance() throws Exception {
        UserProfile u = account("Mina Rao", "7013000003", 1);
        Screen s = drawer(u.mobile, "123", "My Account");
        assertTrue(s.text(), s.texts().containsAll(List.of("Mina Rao", "7013000003", "Current Balance : Rs. 100.0", "Refferel Code : " + u.referenceCode)));
    }

    @Test
    public void shareReferralCode() {
        Screen s = drawer("9876543210", "asha123", "My Account");
        s.tap("ViewReview");
        Intent chooser = s.outside.get(0);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Shoplane", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("*ASHA1*"));
    }

    @Test
    public void editProfileSavesNameMobileAndEmail() throws Exception {
        UserProfile u = account("Edit Me", "7013000004", 0);
        Screen s = drawer(u.mobile, "123", "My Account");
        s.tap("ivEditProfile");
        s.type("EditTextName", "Edith Mehra");
        s.type("EditTextNumber", "7013000005");
        s.type("EditTextEmail", "edith@example.com");
        s.tap("Submit");
        assertTrue(s.text(), s.texts().containsAll(List.of("Your Profile Successfully Updated", "Edith Mehra", "7013000005", "edith@example.com")));
        assertEquals("7013000005", call("customer/GetCustomerById/" + u.id, null).getAsJsonObject("Item").get("Mobile").getAsString());
        assertEquals(200, call("customer/LogIn?Mobile=7013000005&Password=123", null).get("Code").getAsInt());
    }

    @Test
    public void editProfileRefusesBadFieldsAndATakenMobile() throws Exception {
        UserProfile u = account("Field Test", "7013000006", 0);
        Screen s = drawer(u.mobile, "123", "My Account");
        s.tap("ivEditProfile");
        s.type("EditTextName", "");
        s.tap("Submit");
        assertTrue(s.text(), s.texts().contains("Please Enter Name"));
        s.type("EditTextName", "Field Tester");
        for (String[] c : new String[][]{{"", "Please Enter Mobile Number"}, {"98765", "Please Enter Valid Mobile Number"},
                {"1234567890", "Please Enter Valid Mobile Number"}, {"9876543210", "Entered Mobile Number Alredy Exists !"}}) {
            s.type("EditTextNumber", c[0]);
            s.tap("Submit");
            assertTrue(c[0] + ": " + s.text(), s.texts().contains(c[1]) && s.texts().contains("Edit Profile"));
        }
        assertEquals("Field Test", call("customer/GetCustomerById/" + u.id, null).getAsJsonObject("Item").get("Name").getAsString());
        s.type("EditTextNumber", u.mobile);
        s.tap("Submit");
        assertTrue(s.text(), s.texts().containsAll(List.of("Your Profile Successfully Updated", "Field Tester")));
    }

    @Test
    public void changePasswordThenSignInWithIt() throws Exception {
        UserProfile u = account("Pass Word", "7013000007", 0);
        Screen s = drawer(u.mobile, "123", "My Account");
        s.tap("ivEditProfile");
        s.tap("tvChnagePassword");
        s.type("editTextOldPassword", "123");
        s.type("editTextNewPassword", "secret123");
        s.type("editTextRetypePassword", "secret123");
        s.tap("editTextChangePasssword");
        assertTrue(s.text(), s.texts().containsAll(List.of("successfully changed password", "Current Balance : Rs. 0.0")));
        assertEquals(401, call("customer/LogIn?Mobile=" + u.mobile + "&Password=123", null).get("Code").getAsInt());
        assertEquals(HomeActivity.class, Screen.home(u.mobile, "secret123").activity().getClass());
    }

    @Test
    public void changePasswordChecksEachField() throws Exception {
        UserProfile u = account("Check Pass", "7013000008", 0);
        Screen s = drawer(u.mobile, "123", "My Account");
        s.tap("ivEditProfile");
        s.tap("tvChnagePassword");
        String[][] steps = {{"", "", "", "Please Enter Old Password"}, {"wrong1234", "", "", "Please Enter New Password"},
                {"wrong1234", "short", "", "Password must be 8 to 12 characters long"}, {"wrong1234", "muchtoolong123", "", "Password must be 8 to 12 characters long"},
                {"wrong1234", "newpass123", "", "Please Confirm Password"}, {"wrong1234", "newpass123", "newpass12", "new password and Confirm new password does not match"},
                {"newpass123", "newpass123", "newpass123", "Old Password and New Password can not be same"},
                {"wrong1234", "newpass123", "newpass123", "Please Enter Correct Old Password"}};
        for (String[] c : steps) {
            s.type("editTextOldPassword", c[0]);
            s.type("editTextNewPassword", c[1]);
            s.type("editTextRetypePassword", c[2]);
            s.tap("editTextChangePasssword");
            assertTrue(c[3] + ": " + s.text(), s.texts().contains(c[3]) && s.texts().contains("Chnage Password"));
        }
        assertEquals(200, call("customer/LogIn?Mobile=" + u.mobile + "&Password=123", null).get("Code").getAsInt());
    }

    @Test
    public void cashbackHistoryRowsOpenOrderOrWithdrawal() {
        Screen s = drawer("9876543210", "asha123", "CashBack History");
        assertTrue(s.text(), s.texts().containsAll(List.of("Cashback on order 5001", "OrderId: 5001", "CashBack: 60.0",
                "Referral bonus for Ravi Kumar", "Amount: 100.0", "Redeem request: Paytm", "Amount: -50.0")));
        assertTrue(s.text(), s.text().contains("Total Balance : "));
        assertFalse(s.texts().contains("OrderId: 0"));
        s.tapText("Referral bonus for Ravi Kumar");
        assertFalse(s.text().contains("Status : "));
        s.tapText("Redeem request: Paytm");
        assertTrue(s.text(), s.texts().containsAll(List.of("Account Number : 9876543210", "Amount : 50.0", "Status : Pending", "Date : 20 Nov 2025")));
    }

    @Test
    public void redeemToMobile() throws Exception {
        UserProfile u = account("Paytm User", "7013000009", 1);
        Screen s = drawer(u.mobile, "123", "My Account");
        s.tap("ViewAddress");
        s.tap("rbPaytm");
        assertTrue(s.text(), s.texts().contains("Redeem Rs.100.0 to your paytm number"));
        for (String[] c : new String[][]{{"", "Please Enter Mobile Number"}, {"98765", "Please Enter Valid Mobile Number"}, {"5123456789", "Please Enter Valid Mobile Number"}}) {
            s.type("editTextMobileNumber", c[0]);
            s.tap("btnReedem");
            assertTrue(c[0] + ": " + s.text(), s.texts().contains(c[1]));
        }
        s.type("editTextMobileNumber", "9123456780");
        s.tap("btnReedem");
        assertTrue(s.text(), s.texts().containsAll(List.of("Success", "Current Balance : Rs. 0.0")));
        JsonObject tx = call("customer/GetCashbackTransactionByCustomerId/" + u.id, null).getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(-100, tx.get("Amount").getAsInt());
        assertEquals("9123456780", call("customer/BankDetailsSelectByCashbackTranscationId?CashbackTranscationId=" + tx.get("Id").getAsInt(), null)
                .getAsJsonObject("Item").get("AccountNo").getAsString());
    }

    @Test
    public void redeemToBank() throws Exception {
        UserProfile u = account("Bank User", "7013000011", 1);
        Screen s = drawer(u.mobile, "123", "My Account");
        s.tap("ViewAddress");
        s.tap("rbBank");
        s.tap("btnContinue");
        assertTrue(s.text(), s.texts().contains("100.0"));
        s.tap("checkboxText");
        assertEquals("https://shoplane.example/terms-and-condition", s.outside.get(0).getDataString());
        assertFalse(s.find("submitRequest").isEnabled());
        s.tap("checkbox");
        assertTrue(s.find("submitRequest").isEnabled());
        String[][] fields = {{"EditTextName", "Bina Shah", "please enter your name"}, {"EditTextBankName", "SBI", "please enter bank name"},
                {"EditTextAccNumber", "12345678", "please enter account number"}, {"EditTextIFSCCode", "SBIN0001", "please enter ifsc code"}};
        for (String[] f : fields) {
            s.tap("submitRequest");
            assertTrue(f[2] + ": " + s.text(), s.texts().contains(f[2]));
            s.type(f[0], f[1]);
        }
        s.tap("submitRequest");
        assertTrue(s.text(), s.texts().containsAll(List.of("Success", "Current Balance : Rs. 0.0")));
        JsonObject tx = call("customer/GetCashbackTransactionByCustomerId/" + u.id, null).getAsJsonArray("Values").get(0).getAsJsonObject();
        JsonObject bank = call("customer/BankDetailsSelectByCashbackTranscationId?CashbackTranscationId=" + tx.get("Id").getAsInt(), null).getAsJsonObject("Item");
        assertEquals("Bina Shah|SBI|12345678|SBIN0001|100", bank.get("Name").getAsString() + "|" + bank.get("BankName").getAsString() + "|"
                + bank.get("AccountNo").getAsString() + "|" + bank.get("IFSC").getAsString() + "|" + bank.get("Amount").getAsInt());
    }
}
