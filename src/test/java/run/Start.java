package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.RatingBar;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.bumptech.glide.RequestBuilder;
import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.firebase.messaging.RemoteMessage;
import zenlerix.com.Service.MyFirebaseMessagingService;

/**
 * The start: the replacement backend and the app on the Robolectric phone, then the steps of the file
 * named by -Dsteps (one a line: tap ID, type ID TEXT, otp ID MOBILE (types the code the backend last sent to
 * MOBILE, as read off the phone's messages), back, wait SECONDS, leave (the Home button: the app goes to the
 * background), push KEY=VALUE..., notification, tapText TEXT [#N] (taps the view showing TEXT where a finger would, or its row in a list), menu (the toolbar's navigation icon),
 * select ID TEXT, grant PERMISSION (as a person allows it when asked), enter ID (the keyboard's action key),
 * touch ID FRACTION (a finger across a slider), pick PATH... (the files the image picker returns
 * next), rate ID STARS (sets a rating bar), reopen (the app closed and opened again from its launcher)).
 * After each step it prints what the screen shows, any outside intent and the notification a push posted, and
 * saves target/screens/N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        System.out.println("Backend: " + Backend.get().url());
        RequestBuilder.fadeEnd = 0; // a fade left by a test run before this one in the same JVM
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
                case "tapText": screen.tapText(step.substring(8).trim()); break;
                case "pick": ImagePickerActivity.pick(step.substring(4).trim().split("\\s+")); break;
                case "rate": ((RatingBar) screen.find(w[1])).setRating(Float.parseFloat(w[2])); screen.settle(); break;
                case "type": screen.type(w[1], w.length > 2 ? w[2] : ""); break;
                case "enter": screen.enter(w[1]); break;
                case "touch": screen.touch(w[1], Float.parseFloat(w[2])); break;
                case "otp": screen.type(w[1], Backend.get().lastOtp(w[2])); break;
                case "back": screen.back(); break;
                case "wait": screen.idle((long) (Double.parseDouble(w[1]) * 1000)); break;
                case "push": push(screen, step.substring(4).trim()); break;
                case "leave": screen.leave(); break;
                case "reopen": screen.reopen(); break;
                case "notification": screen.tapNotification(); break;
                case "menu": screen.menu(); break;
                case "select": screen.select(w[1], w.length > 2 ? w[2] : ""); break;
                case "grant": shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(w[1]); break;
                default: throw new IllegalArgumentException("Unknown step: " + step);
            }
            report(screen, ++n, step);
        }
    }




    private static String posted;

    // Hands a push message (KEY=VALUE words; title= and body= go to its notification; a VALUE starting with / is
    // that path on the backend, e.g. imageUrl=/img/offer-audio.png) to the app's service
    private static void push(Screen screen, String words) {
        Map<String, String> data = new HashMap<>();
        for (String kv : words.split("\\s+(?=\\w+=)")) {
            int eq = kv.indexOf('=');
            String v = kv.substring(eq + 1);
            if (eq > 0) data.put(kv.substring(0, eq), v.startsWith("/") ? Backend.get().url().replace("/api/", v) : v);
        }
        Notification before = screen.notification();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data, data.get("title"), data.get("body")));
        screen.settle();
        Notification n = screen.notification();
        posted = n == before ? "none posted" : n.extras.getString(Notification.EXTRA_TITLE) + ": " + n.extras.getString(Notification.EXTRA_TEXT)
                + (n.extras.get(Notification.EXTRA_PICTURE) != null ? " (with picture)" : "");
    }

    private static void report(Screen screen, int n, String step) throws Exception {
        long fading = RequestBuilder.fadeEnd - SystemClock.uptimeMillis();
        if (fading > 0) {
            // Shown as a moment after the step: the pictures' cross-fades, counted from their first frame, have run
            screen.draw();
            screen.idle(fading);
        }
        System.out.println("== " + n + ": " + step + " [" + screen.activity().getClass().getSimpleName() + "]");
        if (posted != null) System.out.println("   [notification] " + posted);
        posted = null;
        for (String t : screen.texts()) System.out.println("   " + t);
        for (Intent i : screen.outside) {
            System.out.println("   [outside] " + i.getAction() + " " + i.getDataString() + " " + (i.getExtras() != null ? i.getExtras().toString() : ""));
            Intent chosen = i.getParcelableExtra(Intent.EXTRA_INTENT); // what a chooser offers to share
            if (chosen != null) System.out.println("   [outside]   " + chosen.getAction() + " " + chosen.getExtras());
        }
        screen.outside.clear();
        File png = new File("target/screens/" + n + ".png");
        screen.shot(png);
        System.out.println("   [screen] " + png);
    }
}
