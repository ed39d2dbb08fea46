// Stand-in for AHBottomNavigationItem under its shrunken name: a tab's title and icon.
package d.c.a;

public class g_2 {
    public final String title;
    public final int icon;

    public g_2(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
