// Stand-in for MaterialDrawer's AccountHeader under its shrunken name: the drawer's first row, showing the first profile.
package d.m.c;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.m.c.c.n;

public class a_2 {
    private final j_2 builder;

    a_2(j_2 builder) {
        this.builder = builder;
    }

    // A tap goes to the profile listener; unless it answers true the drawer closes.
    View view(Context context, k_2 drawer) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = k_2.dp(context, 16);
        row.setPadding(pad, pad * 2, pad, pad);
        if (builder.E != null) {
            row.setBackgroundResource(builder.E.a);
        }
        // Only the first profile is shown and nothing switches between profiles, unlike
        // MaterialDrawer's header.
        n profile = builder.U == null || builder.U.isEmpty() ? null : (n) builder.U.get(0);
        if (profile != null) {
            if (profile.l != null) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(profile.l.a);
                row.addView(icon, new LinearLayout.LayoutParams(pad * 3, pad * 3));
            }
            TextView name = new TextView(context);
            name.setText(profile.m == null ? null : profile.m.a);
            name.setTextSize(16);
            name.setPadding(pad, 0, 0, 0);
            if (builder.v_2 != null) {
                name.setTextColor(builder.v_2.a);
            }
            row.addView(name);
        }
        // No long-click listener is set, so the profile listener's second callback is never
        // called.
        row.setOnClickListener(v -> {
            if (builder.P == null || !builder.P.a(v, profile, true)) {
                drawer.a();
            }
        });
        return row;
    }

    // OnAccountHeaderProfileImageListener: a is a click, b a long click.
    public interface a_3 {
        boolean a(View view, d.m.c.c.a.c_2 profile, boolean current);

        boolean b(View view, d.m.c.c.a.c_2 profile, boolean current);
    }
}
