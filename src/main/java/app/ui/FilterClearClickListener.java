/*
 * Resets the price filter on a tap. It passes 0 and 5500 to d on the slider's a(0) and a(1), and
 * sets AppConstants.filterMode, minValue and maxValue to 0. It then removes the saved minValue and
 * maxValue keys.
 */
package app.ui;

import android.preference.PreferenceManager;
import android.view.View;

import io.apptik.widget.MultiSlider;

import app.ui2.AppConstants;

/**
 * On Click Listener For Clear Filter Button
 */
public class FilterClearClickListener implements View.OnClickListener {
    public final FilterFragment filterFragment;
    public final MultiSlider slider;

    public FilterClearClickListener(FilterFragment filterFragment, MultiSlider slider) {
        this.filterFragment = filterFragment;
        this.slider = slider;
    }

    @Override
    public void onClick(View v) {
        slider.a(0).d(0);
        slider.a(1).d(5500);
        AppConstants.filterMode=0;
        AppConstants.minValue=0;
        AppConstants.maxValue=0;
        // Removing the keys, rather than writing 0, makes FilterFragment's getInt calls fall back
        // to their defaults of 0 and 5500 the next time it opens.
        PreferenceManager.getDefaultSharedPreferences(filterFragment.i()).edit().remove("minValue").apply();
        PreferenceManager.getDefaultSharedPreferences(filterFragment.i()).edit().remove("maxValue").apply();
    }
}
