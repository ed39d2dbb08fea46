/*
 * Covers the app's start: the landing screen, signing in again from a stored user, login by
 * password or one-time code, and registration. Tests start from Screen.start() and wait 3000 ms
 * before the landing or login screen is used, and the stored user lives under the user key of the
 * app's preferences. Failures are made through Backend, either by an entry in its broken map that
 * finally removes, or by Backend.failing around one tap.
 */
package zenlerix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import run.Backend;
import run.Screen;

/** Jobs 1 to 4: the start, auto-login, login with password or OTP, registration. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The stored user JSON with the password left as %s, so storeUser can save a current or a
     * stale one for the same account.
     */
    static final String USER = "{\"Id\":1,\"Name\":\"Asha Verma\",\"Mobile\":\"9876543210\",\"Password\":\"%s\"}";

    private Screen landing() {
        Screen s = Screen.start();
        // Waits 3000 ms; the stale-password test shows the first activity finishing within that
        // wait.
        s.idle(3000);
        return s;
    }

    private Screen loginScreen() {
        Screen s = landing();
        s.tap("buttonLogin");
        return s;
    }

    private static void storeUser(String password) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("zenlerix.com_preferences", 0);
        // commit writes synchronously, so the user is stored before the start screen reads it.
        prefs.edit().putString("user", String.format(USER, password)).commit();
    }

    @Test
    public void startShowsLandingAndBackFinishes() {
        Screen s = landing();
        assertTrue(s.texts().contains("Login"));
        assertTrue(s.texts().contains("Sign Up"));
        s.back();
        // Back on the landing screen finishes the activity rather than leading anywhere else.
        assertTrue(s.activity().isFinishing());
    }

    @Test
    public void storedUserIsLoggedInAtStart() {
        Screen s = Screen.home("9876543210", "asha123");
        assertEquals(HomeActivity.class, s.activity().getClass());
    }

    @Test
    public void storedUserWithStalePasswordTimesOut() {
        storeUser("old-password");
        Screen s = Screen.start();
        // Held so its text can still be read after it finishes; a Screen whose stack holds only
        // this activity reads the time-out message from it.
        Activity splash = s.activity();
        s.idle(3000);
        assertTrue(new Screen() {{ activities.push(splash); }}.text().contains("Session Time Out! Please Login"));
        assertTrue(splash.isFinishing());
        s.idle(3000);
        assertTrue(s.texts().contains("Sign Up"));
        // The stale user is removed from the preferences once the session times out.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("zenlerix.com_preferences", 0).getString("user", ""));
    }

    @Test
    public void autoLoginWithoutAnAnswerOrRefusedOpensTheLanding() {
        storeUser("asha123");
        // A broken entry of 0 and then 500 covers both no answer and a refused answer; each time
        // the landing shows with the error, and finally removes the entry so later logins work.
        Backend.get().broken.put("customer/LogIn", 0);
        try {
            Screen s = landing();
            assertTrue(s.text(), s.texts().containsAll(List.of("Sign Up", "Something Went Wrong. Please Contact Administrator")));
            Backend.get().broken.put("customer/LogIn", 500);
            s.reopen();
            s.idle(3000);
            assertTrue(s.text(), s.texts().containsAll(List.of("Sign Up", "Something Went Wrong. Please Contact Administrator")));
        } finally {
            Backend.get().broken.remove("customer/LogIn");
        }
    }

    @Test
    public void loginWithPasswordOpensHome() {
        Screen s = loginScreen();
        s.type("editTextMobile", "9876543210");
        s.type("editTextPassword", "asha123");
        s.tap("buttonLogin");
        assertEquals(HomeActivity.class, s.activity().getClass());
    }

    @Test
    public void loginRefusesBadInput() {
        Screen s = loginScreen();
        s.tap("buttonLogin");
        assertTrue(s.text().contains("Please Enter Mobile Number"));
        s.type("editTextMobile", "98765");
        s.tap("buttonLogin");
        assertTrue(s.text().contains("Please Enter Valid Mobile Number"));
        s.type("editTextMobile", "9876543210");
        s.type("editTextPassword", "wrong");
        s.tap("buttonLogin");
        // A wrong password keeps the user on MainActivity with an Invalid message.
        assertEquals(MainActivity.class, s.activity().getClass());
        assertTrue(s.text(), s.text().contains("Invalid"));
        // An unknown number is refused as not found even with an empty password.
        s.type("editTextMobile", "9000000001");
        s.type("editTextPassword", "");
        s.tap("buttonLogin");
        assertTrue(s.text().contains("Mobile Number Not Found.Please Register...!"));
    }

    @Test
    public void loginWithOtp() {
        Screen s = loginScreen();
        s.type("editTextMobile", "9876543210");
        // Tapping login with only a mobile number sends a one-time code, read back from the
        // backend.
        s.tap("buttonLogin");
        String first = Backend.get().lastOtp("9876543210");
        s.tap("buttonSubmitOTP");
        assertTrue(s.text().contains("Please Enter OTP"));
        // Picks a code sure to differ from the one sent, so the invalid-code message is reached
        // whatever the backend sent.
        s.type("editTextOTP", first.equals("0000") ? "1111" : "0000");
        s.tap("buttonSubmitOTP");
        assertTrue(s.text().contains("Please Enter Valid OTP"));
        s.tap("ResendOTP");
        assertEquals("OTP Sent Successfully", s.toast);
        // Resending sends the same code again, not a new one.
        assertEquals(first, Backend.get().lastOtp("9876543210"));
        s.type("editTextOTP", first);
        s.tap("buttonSubmitOTP");
        assertEquals(HomeActivity.class, s.activity().getClass());
    }

    @Test
    public void registerThenSignInWithChosenPassword() {
        Screen s = landing();
        s.tap("buttonSignUp");
        s.tap("buttonCreateAccount");
        assertTrue(s.text().contains("Please enter name"));
        s.type("editTextName", "Meera Das");
        s.type("editTextMobile", "9876543210");
        s.tap("buttonCreateAccount");
        // A registered number stops before the code step: no (Enter OTP) text, and a message
        // saying the number is already there.
        assertFalse(s.text(), s.texts().contains("(Enter OTP)"));
        assertTrue(s.text(), s.text().contains("already"));
        s.type("editTextMobile", "9811122233");
        s.type("editTextPassword", "meera2024");
        s.tap("buttonCreateAccount");
        // The code is typed into the view with id editTextMobile, the one the verification step
        // shows.
        s.type("editTextMobile", Backend.get().lastOtp("9811122233"));
        s.tap("buttonVerifyNumber");
        assertEquals(HomeActivity.class, s.activity().getClass());

        // Clearing preferences signs out, so the second login proves the backend kept the password
        // chosen at sign-up.
        RuntimeEnvironment.getApplication().getSharedPreferences("zenlerix.com_preferences", 0).edit().clear().commit();
        s.reopen();
        s.idle(3000);
        s.tap("buttonLogin");
        s.type("editTextMobile", "9811122233");
        s.type("editTextPassword", "meera2024");
        s.tap("buttonLogin");
        assertEquals(HomeActivity.class, s.activity().getClass());
    }

    @Test
    public void registrationCheckWithoutAnAnswerSaysSo() {
        Screen s = landing();
        s.tap("buttonSignUp");
        s.type("editTextName", "Meera Das");
        s.type("editTextMobile", "9811122299");
        s.type("editTextPassword", "meera2024");
        // The existing-user check gives no answer only during this tap, and the error message must
        // show.
        Backend.failing("customer/CheckExistingUser", 0, () -> s.tap("buttonCreateAccount"));
        assertTrue(s.text(), s.text().contains("Something Went Wrong. Please Contact Administrator"));
    }
}
