package run;

import android.content.Intent;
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
import org.robolectric.annotation.GraphicsMode;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import d.k.b.g.b_2;
import zenlerix.com.Service.MyFirebaseMessagingService;

/**
 * The start: the replacement backend and the app on the Robolectric phone, then the steps of the file
 * named by -Dsteps (one a line: tap ID, tapText TEXT, menu (the toolbar's navigation icon), type ID TEXT, otp ID MOBILE (types the code the backend last sent to
 * MOBILE, as read off the phone's messages), back, wait SECONDS, push KEY=VALUE..., notification,
 * pick PATH... (the files the image picker returns next), rate ID STARS (sets a rating bar)).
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
                case "tapText": screen.tapText(step.substring(8)); break;
                case "menu": screen.menu(); break;
                case "pick": ImagePickerActivity.pick(step.substring(4).trim().split("\\s+")); break;
                case "rate": ((RatingBar) screen.find(w[1])).setRating(Float.parseFloat(w[2])); screen.settle(); break;
                case "type": screen.type(w[1], w.length > 2 ? w[2] : ""); break;
                case "otp": screen.type(w[1], Backend.get().lastOtp(w[2])); break;
                case "back": screen.back(); break;
                case "wait": screen.idle((long) (Double.parseDouble(w[1]) * 1000)); break;
                case "push": push(screen, step.substring(4).trim()); break;
                case "notification": screen.tapNotification(); break;
                default: throw new IllegalArgumentException("Unknown step: " + step);
            }
            report(screen, ++n, step);
        }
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
