/*
 * Robolectric tests that drive the support screens as a signed-in customer against the backend
 * from Backend. support() signs in to Home and opens the tickets list. Each test then taps,
 * selects and types through Screen and checks the visible texts, spinner entries, spinner errors
 * or the toast. ticket() reads what the backend stored, so a submitted ticket is checked both on
 * screen and as held. The list and thread tests rely on the ticket behind SEEDED already existing
 * for the first account.
 */
package zenlerix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapter.BannerAdapter;
import app.ui.SupportListFragment;
import fr.ganfra.materialspinner.MaterialSpinner;
import run.Backend;
import run.Screen;
import run.Start;

/** Jobs 54 to 56: the support tickets list, raising a ticket, a ticket's thread and a reply. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * This is the row text of a ticket the backend already holds for the 9876543210 account,
     * "Issue : " prefix included. Tests find that ticket's row and open its thread by this exact
     * text.
     */
    static final String SEEDED = "Issue : The cable stopped charging after a week.";

    // Signed in on Home, then the tickets list opened the way the drawer's Support row does (DrawerItemListener:93)
    private static Screen support(String mobile, String password) {
        Screen s = Screen.home(mobile, password);
        BannerAdapter.openFragment(new SupportListFragment(), null, s.activity());
        s.settle();
        return s;
    }

    private static List<String> items(Screen s, String spinner) {
        AdapterView<?> list = (AdapterView<?>) s.find(spinner);
        List<String> items = new ArrayList<>();
        // Entries are read through the adapter, so the dropdown need not be open. Position 0 is
        // the hint entry, for example "Select Order" on the order spinner.
        for (int i = 0; i < list.getCount(); i++) items.add(String.valueOf(list.getItemAtPosition(i)));
        return items;
    }

    private static CharSequence error(Screen s, String spinner) {
        return MaterialSpinner.i((MaterialSpinner) s.find(spinner));
    }

    // The backend's ticket of this customer with this issue
    private static JsonObject ticket(int customer, String issue) throws Exception {
        // The response body is an object whose Values array holds the tickets. The first ticket
        // whose Issue equals issue exactly is returned.
        String json = new String(new URL(Backend.get().url() + "support/SupportTickets?customerId=" + customer).openStream().readAllBytes(), StandardCharsets.UTF_8);
        for (JsonElement t : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("Values")) {
            if (issue.equals(t.getAsJsonObject().get("Issue").getAsString())) return t.getAsJsonObject();
        }
        // When no ticket matches, the result is null, so a caller that goes straight on to get()
        // stops with a NullPointerException rather than an assertion message.
        return null;
    }

    @Test
    public void ticketsListOpensATicket() {
        Screen s = support("9876543210", "asha123");
        List<String> t = s.texts();
        // The list reads as one flat run of texts, so the ticket's other fields are found by their
        // offset from the issue row: the order id just before it, then the status and date after
        // it.
        int row = t.indexOf(SEEDED);
        assertEquals("OrderId : 5001", t.get(row - 1));
        assertEquals("Status : Open", t.get(row + 1));
        assertEquals("12 Nov 2025", t.get(row + 2));
        s.tapText(SEEDED);
        // The thread writes the order id as "Order Id", with a space, unlike the list row's
        // "OrderId".
        assertTrue(s.text(), s.texts().contains("Order Id : 5001"));
        assertTrue(s.texts().contains("The cable stopped charging after a week."));
    }

    @Test
    public void raiseTicketForAnOrderProduct() throws Exception {
        Screen s = support("9876543210", "asha123");
        s.tap("CreateSupportTicketBtn");
        List<String> orders = items(s, "spinner");
        assertEquals("Select Order", orders.get(0));
        // The orders sit between the hint and the closing "Others" entry.
        assertEquals("Others", orders.get(orders.size() - 1));
        s.tap("btnSubmitSupportTicket");
        // Submitting with only the hint chosen sets this error on the order spinner itself.
        assertEquals("Please Select Order Id", String.valueOf(error(s, "spinner")));
        s.select("spinner", "Order 5001");
        s.select("spinnerOrderItem", "USB-C Cable 1m");
        s.tap("btnSubmitSupportTicket");
        assertTrue(s.text().contains("Please Enter Message"));
        s.type("SupportText", "The second cable is too short.");
        s.tap("btnSubmitSupportTicket");
        assertTrue(s.text(), s.texts().contains("Issue : The second cable is too short."));
        // Customer id 1 is taken to be the signed-in account. The stored ticket must carry order
        // 5001 and the cable's product id, 5.
        JsonObject held = ticket(1, "The second cable is too short.");
        assertEquals(5001, held.get("OrderId").getAsInt());
        assertEquals(5, held.get("ProductId").getAsInt());
    }

    @Test
    public void replyAppearsInTheThread() {
        Screen s = support("9876543210", "asha123");
        s.tapText(SEEDED);
        s.tap("btnSendMessage");
        // Sending an empty box gives this prompt; the string is matched exactly as the screen
        // spells it.
        assertTrue(s.text().contains("Please Enter Somrthing"));
        s.type("editTextSendMessage", "Has the replacement shipped?");
        s.tap("btnSendMessage");
        List<String> t = s.texts();
        // The reply must follow the seeded answer in screen order. A missing reply gives indexOf
        // -1, which is never greater, so that case fails here too.
        assertTrue(t.toString(), t.indexOf("Has the replacement shipped?") > t.indexOf("Sorry about that. A replacement cable is on its way."));
        // A sent reply clears the input box.
        assertEquals("", ((TextView) s.find("editTextSendMessage")).getText().toString());
    }

    @Test
    public void changingTheOrderAsksForItsProductAgain() {
        Screen s = support("9876543210", "asha123");
        s.tap("CreateSupportTicketBtn");
        s.select("spinner", "Others");
        // Others needs no product, so the product hint is not on screen.
        assertFalse(s.texts().contains("Select Product"));
        s.select("spinner", "Order 5001");
        // Picking an order refills the product spinner with the hint followed by that order's
        // products.
        assertEquals(List.of("Select Product", "Fast Charger 20W", "USB-C Cable 1m"), items(s, "spinnerOrderItem"));
        s.tap("btnSubmitSupportTicket");
        assertEquals("Please Select Product", String.valueOf(error(s, "spinnerOrderItem")));
        s.select("spinnerOrderItem", "Fast Charger 20W");
        // Switching orders must drop the product picked before: the list is refilled for 5002, and
        // submitting again reports no product.
        s.select("spinner", "Order 5002");
        assertEquals(List.of("Select Product", "Bluetooth Speaker"), items(s, "spinnerOrderItem"));
        s.tap("btnSubmitSupportTicket");
        assertEquals("Please Select Product", String.valueOf(error(s, "spinnerOrderItem")));
    }

    @Test
    public void ticketWithoutAnOrder() {
        // newUser makes an account with no orders or tickets, and the test signs in to it with 123
        // as the password.
        Backend.newUser("Kiran Rao", "9140000014");
        Screen s = support("9140000014", "123");
        assertEquals("No Support Ticket Found", s.toast);
        s.tap("CreateSupportTicketBtn");
        // With no orders, only the hint and Others remain.
        assertEquals(List.of("Select Order", "Others"), items(s, "spinner"));
        s.select("spinner", "Others");
        s.tap("btnSubmitSupportTicket");
        assertTrue(s.text().contains("Please Enter Message"));
        s.type("SupportText", "How do I change my email?");
        s.tap("btnSubmitSupportTicket");
        assertTrue(s.texts().contains("Issue : How do I change my email?"));
        assertFalse(s.text().contains("OrderId :"));
        s.tapText("Issue : How do I change my email?");
        // In the thread, Other stands where an order id would be.
        assertTrue(s.texts().contains("Other"));
        // Spaces alone do not give the empty-box prompt; the screen shows the generic error
        // instead.
        s.type("editTextSendMessage", "   ");
        s.tap("btnSendMessage");
        assertTrue(s.text().contains("Something Went Wrong. Please Contact Administrator"));
    }
}
