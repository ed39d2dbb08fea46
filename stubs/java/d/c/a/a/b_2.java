// Stand-in for AHNotification under its shrunken name: a tab's badge; the statics set its text and colours.
package d.c.a.a;

public class b_2 {
    public String text;
    public int textColor;
    public int backgroundColor;

    public static void a(b_2 notification, String text) {
        notification.text = text;
    }

    public static void a(b_2 notification, int color) {
        notification.textColor = color;
    }

    public static void b(b_2 notification, int color) {
        notification.backgroundColor = color;
    }
}
