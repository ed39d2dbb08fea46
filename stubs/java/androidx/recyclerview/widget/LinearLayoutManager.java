// Stand-in for AndroidX LinearLayoutManager: tells its RecyclerView the orientation to lay items out in.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    final int orientation;
    int span = 1;
    RecyclerView owner;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /**
     * reverseLayout is ignored here, unlike the library, which reverses the item order.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void setInitialPrefetchItemCount(int count) {
    }

    // findFirstVisibleItemPosition
    public int H() {
        return owner == null ? -1 : owner.firstVisible();
    }
}
