// Stand-in for LoopingPagerAdapter under its shrunken name: c/d_4 are context/itemList, the a(...) pair are inflateView/bindView.
package d.b.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.asksira.loopingviewpager.LoopingPagerAdapter;

import java.util.List;

public abstract class a_2<T> extends LoopingPagerAdapter<T> {
    public Context c;
    public List<T> d_4;

    public a_2(Context context, List<T> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
        c = context;
        d_4 = itemList;
    }

    public abstract View a(int viewType, ViewGroup container, int listPosition);

    public abstract void a(View convertView, int listPosition, int viewType);

    @Override
    public View inflateView(int viewType, ViewGroup container, int listPosition) {
        return a(viewType, container, listPosition);
    }

    @Override
    public void bindView(View convertView, int listPosition, int viewType) {
        a(convertView, listPosition, viewType);
    }
}
