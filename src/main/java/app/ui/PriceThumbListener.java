/*
 * Keeps FilterFragment in step with the price slider. Each reported move of thumb 0 or 1 updates
 * that end's label and stored price. Any other index is ignored.
 */
package app.ui;

import android.util.Log;

import io.apptik.widget.MultiSlider;

/**
 * Filter value change listener
 */
public class PriceThumbListener implements MultiSlider.a_2 {
    public final FilterFragment filterFragment;

    public PriceThumbListener(FilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    public void a(MultiSlider multiSlider, MultiSlider.c_2 thumb, int thumbIndex, int value) {
        if (thumbIndex == 0) {
            // At the slider's minimum, the label reads Min and minSet becomes true. Otherwise the
            // label shows the number, so 800 shows 800. The price is stored in both cases.
            if (value == multiSlider.getMin()) {
                filterFragment.getMinPriceView().setText("Min");
                filterFragment.setMinSet(true);
            } else
                filterFragment.getMinPriceView().setText(String.valueOf(value));
            filterFragment.setMinPrice(value);
            Log.e("Min", String.valueOf(value));
        }
        if (thumbIndex == 1) {
            // At the slider's maximum, the label reads 5000+ rather than the maximum's own value,
            // and maxSet becomes true.
            if (value == multiSlider.getMax())
            {
                filterFragment.getMaxPriceView().setText("5000+");
                filterFragment.setMaxSet(true);
            }
            else
                filterFragment.getMaxPriceView().setText(String.valueOf(value));
            filterFragment.setMaxPrice(value);
            Log.e("Max", String.valueOf(value));
        }
    }
}
