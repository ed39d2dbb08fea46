package run;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import d.k.b.g.b_2;
import zenlerix.com.Service.MyFirebaseMessagingService;

/**
 * The start: the replacement backend and the app on the Robolectric phone, then the steps of the file
 * named by -Dsteps (one a line: tap ID, type ID TEXT, otp ID MOBILE (types the code the backend last sent to
 * MOBILE, as read off the phone's messages), back, wait SECONDS, push KEY=VALUE..., notification, tapText TEXT [#N],
 * menu (the toolbar's navigation icon), grant PERMISSION (as a person allows it when asked)).
 * After each step it prints what the screen shows and any outside intent, and saves target/screens/N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        System.out.println("Backend: " + Backend.get().url());
        Screen screen = Screen.start();
        List<String> steps = new ArrayList<>();
        String file = System.getProperty("steps");
        if (file != null && !file.isEmpty()) steps.addAll(Files.readAllLines(new File(file).toPath()));
        report(screen, 0, "start");
        int n = 0;
        for (String line : steps) {
            String step = line.trim();
            if (step.isEmpty() || step.startsWith("#")) continue;
            screen.toast = null;
            String[] w = step.split("\\s+", 3);
            switch (w[0]) {
                case "tap": screen.tap(w[1]); break;
                case "type": screen.type(w[1], w.length > 2 ? w[2] : ""); break;
                case "otp": screen.type(w[1], Backend.get().lastOtp(w[2])); break;
                case "back": screen.back(); break;
                case "wait": screen.idle((long) (Double.parseDouble(w[1]) * 1000)); break;
                case "push": push(screen, step.substring(4).trim()); break;
                case "notification": screen.tapNotification(); break;
                case "tapText": tapText(screen, step.substring(8).trim()); break;
                case "menu": menu(screen); break;
                case "grant": shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(w[1]); break;
                default: throw new IllegalArgumentException("Unknown step: " + step);
            }
            report(screen, ++n, step);
        }
    }

    // Taps the first (or with " #N" the Nth) shown TextView with this text on the top layer having one (a
    // drawer row has no id), or its nearest clickable parent
    public static void tapText(Screen screen, String step) {
        String text = step.replaceAll(" #\\d+$", "");
        int[] left = {text.equals(step) ? 1 : Integer.parseInt(step.substring(text.length() + 2))};
        View v = top(screen, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()) && --left[0] == 0);
        if (v == null) throw new AssertionError("No text shown: " + text + "; on screen: " + screen.texts());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        screen.settle();
    }

    // Taps the shown toolbar's navigation icon (the Home toolbar's opens the drawer)
    public static void menu(Screen screen) {
        shown(top(screen, x -> x instanceof Toolbar), x -> x instanceof ImageButton).performClick();
        screen.settle();
    }

    private static View top(Screen screen, Predicate<View> match) {
        ViewGroup content = screen.activity().findViewById(android.R.id.content);
        View v = null;
        for (int i = content.getChildCount() - 1; i >= 0 && v == null; i--) v = shown(content.getChildAt(i), match);
        return v;
    }

    private static View shown(View v, Predicate<View> match) {
        if (!v.isShown()) return null;
        if (match.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = shown(((ViewGroup) v).getChildAt(i), match);
            if (f != null) return f;
        }
        return null;
    }

    // Hands a push message (KEY=VALUE words; title= and body= go to its notification) to the app's service
    private static void push(Screen screen, String words) {
        Map<String, String> data = new HashMap<>();
        for (String kv : words.split("\\s+(?=\\w+=)")) {
            int eq = kv.indexOf('=');
            if (eq > 0) data.put(kv.substring(0, eq), kv.substring(eq + 1));
        }
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.a(new b_2(data, data.get("title"), data.get("body")));
        screen.settle();
    }

    private static void report(Screen screen, int n, String step) throws Exception {
        System.out.println("== " + n + ": " + step + " [" + screen.activity().getClass().getSimpleName() + "]");
        for (String t : screen.texts()) System.out.println("   " + t);
        for (Intent i : screen.outside) System.out.println("   [outside] " + i.getAction() + " " + i.getDataString() + " " + (i.getExtras() != null ? i.getExtras().toString() : ""));
        screen.outside.clear();
        File png = new File("target/screens/" + n + ".png");
        screen.shot(png);
        System.out.println("   [screen] " + png);
    }
}
