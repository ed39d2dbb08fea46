// Stand-in for MaterialSpinner: a Spinner with an optional hint as item 0 (android:hint), a floating label above and an error text below.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import app.spinner.internal.SpinnerItemSelectedListener;

public class MaterialSpinner extends Spinner {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int space;
    private CharSequence hint;
    private CharSequence floatingLabelText;
    private boolean floatingLabelVisible;
    /**
     * Never set here, so it stays false; the library reads it from a layout attribute.
     */
    private boolean alwaysShowFloatingLabel;
    private int lastPosition = -1;
    private CharSequence error;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:hint is read; the library's own styleable attributes (ms_hint, the colours,
        // the floating label text and the rest) are ignored here.
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        hint = values.getText(0);
        values.recycle();
        floatingLabelText = hint;
        space = Math.round(16 * getResources().getDisplayMetrics().density);
        paint.setTextSize(space * 3 / 4f);
        setPadding(getPaddingLeft(), getPaddingTop() + space, getPaddingRight(), getPaddingBottom() + space);
        setWillNotDraw(false);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(hint == null ? adapter : new HintAdapter(adapter));
    }

    // The listener hears positions of the app's own list: with a hint, item 0 is the hint and comes as -1.
    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, listener));
    }

    public void setError(CharSequence error) {
        this.error = error;
        invalidate();
    }

    // hideFloatingLabel
    public void b() {
        // The label hides and shows at once; the library animates the floating label in and out.
        floatingLabelVisible = false;
        invalidate();
    }

    // showFloatingLabel
    public void c() {
        floatingLabelVisible = true;
        invalidate();
    }

    public static CharSequence a(MaterialSpinner spinner) {
        return spinner.hint;
    }

    public static void a(MaterialSpinner spinner, int position) {
        spinner.setSelection(position);
    }

    public static void b(MaterialSpinner spinner, int position) {
        spinner.lastPosition = position;
    }

    public static CharSequence e(MaterialSpinner spinner) {
        return spinner.floatingLabelText;
    }

    public static boolean f(MaterialSpinner spinner) {
        return spinner.floatingLabelVisible;
    }

    public static boolean g(MaterialSpinner spinner) {
        return spinner.alwaysShowFloatingLabel;
    }

    public static int h(MaterialSpinner spinner) {
        return spinner.lastPosition;
    }

    public static CharSequence i(MaterialSpinner spinner) {
        return spinner.error;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Draws only the floating label and the error text, with no underline, unlike the library,
        // which draws one under the selection.
        super.dispatchDraw(canvas);
        if (floatingLabelVisible && floatingLabelText != null) {
            paint.setColor(0x8A000000);
            canvas.drawText(floatingLabelText.toString(), getPaddingLeft(), space * 3 / 4f, paint);
        }
        if (error != null) {
            paint.setColor(0xFFD32F2F);
            canvas.drawText(error.toString(), getPaddingLeft(), getHeight() - space / 4f, paint);
        }
    }

    // Shows the hint as item 0 in front of the app's adapter.
    private final class HintAdapter implements SpinnerAdapter {
        private final SpinnerAdapter adapter;

        HintAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView() : adapter.getView(position - 1, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView() : adapter.getDropDownView(position - 1, convertView, parent);
        }

        private View hintView() {
            TextView view = new TextView(getContext());
            view.setText(hint);
            view.setTextColor(0x61000000);
            view.setPadding(space / 2, space / 2, space / 2, space / 2);
            return view;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? AdapterView.ITEM_VIEW_TYPE_IGNORE : adapter.getItemViewType(position - 1);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getCount() {
            return adapter.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? hint : adapter.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : adapter.getItemId(position - 1);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
