// Stand-in for AndroidX RecyclerView: builds and binds a view for every item (no recycling), in a scrolling list or grid.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private Adapter adapter;
    private LinearLayoutManager layout;
    private FrameLayout scroller;
    private LinearLayout list;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.a.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.views.add(this);
        }
        rebuild();
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        this.layout = layout;
        if (layout != null) {
            layout.owner = this;
        }
        rebuild();
    }

    public void setHasFixedSize(boolean fixed) {
    }

    public void setItemViewCacheSize(int size) {
    }

    public void setRecycledViewPool(RecycledViewPool pool) {
    }

    // Throws away the rows and makes a holder for every item: rows of span cells across the orientation.
    void rebuild() {
        removeAllViews();
        list = null;
        if (adapter == null || layout == null) {
            return;
        }
        Context context = getContext();
        boolean vertical = layout.orientation == VERTICAL;
        list = new LinearLayout(context);
        list.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        LinearLayout row = list;
        int n = adapter.getItemCount();
        for (int i = 0; i < n; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            View v = holder.itemView;
            if (layout.span == 1) {
                list.addView(v);
                continue;
            }
            if (i % layout.span == 0) {
                row = new LinearLayout(context);
                row.setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                row.setWeightSum(layout.span);
                list.addView(row, vertical ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                        vertical ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT);
            }
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            LinearLayout.LayoutParams p = lp instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) lp)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (vertical) {
                p.width = 0;
            } else {
                p.height = 0;
            }
            p.weight = 1;
            row.addView(v, p);
        }
        // Scrolling comes from a framework scroll view wrapped inside, not from the RecyclerView
        // itself as in the library.
        scroller = vertical ? new ScrollView(context) : new HorizontalScrollView(context);
        scroller.addView(list);
        addView(scroller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    // Adapter position of the first row (or first cell of the first row) not scrolled out of sight, -1 if none.
    int firstVisible() {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (layout.orientation == VERTICAL ? row.getBottom() > scroller.getScrollY()
                    : row.getRight() > scroller.getScrollX()) {
                return i * layout.span;
            }
        }
        return -1;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void notifyDataSetChanged() {
            a.b();
        }

        /**
         * Every row is rebuilt, whereas the library rebinds only the items in the range.
         */
        public void notifyItemRangeChanged(int start, int count) {
            a.b();
        }

        /**
         * Every row is rebuilt and the positions are renumbered at once, with none of the
         * library's removal animation.
         */
        public void notifyItemRemoved(int position) {
            a.b();
        }

        // notifyItemRemoved
        public void c(int position) {
            notifyItemRemoved(position);
        }
    }

    // Field a of every adapter: the lists showing it.
    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        // notifyChanged: every list showing the adapter builds its rows again.
        public void b() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * The index bound at the last rebuild is kept. The library gives NO_POSITION (-1) for a
         * holder whose item was removed.
         */
        public int getAdapterPosition() {
            return position;
        }

        public void setIsRecyclable(boolean recyclable) {
        }
    }

    public static class RecycledViewPool {
    }
}
