// Stand-in for MaterialDrawer's Drawer under its shrunken name: a side panel over the activity's content listing the header and items; a() closes it.
package d.m.c;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import d.m.c.c.BaseDrawerItem;
import d.m.c.c.a.b_2;
import d.m.c.c.q;

public class k_2 {
    public final u a;
    private View overlay;

    k_2(u builder) {
        a = builder;
    }

    // closeDrawer
    public void a() {
        if (overlay != null) {
            a.e.removeView(overlay);
            overlay = null;
        }
    }

    void open() {
        if (overlay != null) {
            return;
        }
        Context context = a.e.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        if (a.x_2 != null) {
            list.addView(a.x_2.view(context, this));
        }
        for (b_2 item : a.X.items) {
            list.addView(row(context, item, list.getChildCount()));
        }
        ScrollView panel = new ScrollView(context);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        panel.addView(list);
        FrameLayout scrim = new FrameLayout(context);
        scrim.setBackgroundColor(0x99000000);
        scrim.setOnClickListener(v -> a());
        scrim.addView(panel, new FrameLayout.LayoutParams(dp(context, 280), ViewGroup.LayoutParams.MATCH_PARENT));
        // The panel appears at once, with no slide animation and no swipe to open or close it,
        // unlike MaterialDrawer.
        a.e.addView(scrim, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlay = scrim;
    }

    // Items answer taps with their position; unless the listener answers true the drawer closes.
    private View row(Context context, b_2 item, int position) {
        int pad = dp(context, 16);
        if (item instanceof BaseDrawerItem) {
            BaseDrawerItem entry = (BaseDrawerItem) item;
            TextView text = new TextView(context);
            text.setText(entry.name);
            text.setTextSize(16);
            text.setTextColor(0xDE000000);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
            text.setCompoundDrawablePadding(pad * 2);
            if (entry.icon != 0) {
                Drawable icon = context.getDrawable(entry.icon);
                icon.setBounds(0, 0, pad * 3 / 2, pad * 3 / 2);
                text.setCompoundDrawables(icon, null, null, null);
            }
            // A tapped item is never marked as selected, unlike MaterialDrawer, which highlights
            // the selected item.
            text.setOnClickListener(v -> {
                if (a.ha == null || !a.ha.a(v, position, item)) {
                    a();
                }
            });
            return text;
        }
        if (item instanceof q) {
            TextView text = new TextView(context);
            text.setText(((q) item).k.a);
            text.setTypeface(Typeface.DEFAULT_BOLD);
            text.setPadding(pad, pad, pad, pad / 2);
            return text;
        }
        View line = new View(context);
        line.setBackgroundColor(0x1F000000);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 1));
        params.topMargin = pad / 2;
        params.bottomMargin = pad / 2;
        line.setLayoutParams(params);
        return line;
    }

    static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    // OnDrawerItemClickListener
    public interface a_2 {
        boolean a(View view, int position, b_2 item);
    }
}
