package app.ui;

import android.preference.PreferenceManager;
import android.view.View;

import io.apptik.widget.MultiSlider;

import app.ui2.AppConstants;

/**
 * On Click Listener For Apply Filter Button
 */
public class FilterApplyClickListener implements View.OnClickListener {
    public final FilterFragment filterFragment;
    public final MultiSlider slider;

    public FilterApplyClickListener(FilterFragment filterFragment, MultiSlider slider) {
        this.filterFragment = filterFragment;
        this.slider = slider;
    }

    @Override
    public void onClick(View v) {
       try {
           // filterMode is 0 only when the thumbs span the full range, 0 to 5500, the rule
           // FilterFragment applies when it opens; otherwise it is 1.
           AppConstants.filterMode=(slider.a(0).c==0 && slider.a(1).c==5500)?0:1;
           // Global minPrice and maxPrice take the thumb positions. The saved preferences and
           // minValue/maxValue take the values tracked by the listener.
           AppConstants.minPrice=slider.a(0).c;
           AppConstants.maxPrice=slider.a(1).c;
           PreferenceManager.getDefaultSharedPreferences(filterFragment.i()).edit().putInt("minValue", filterFragment.getMinPrice()).apply();
           PreferenceManager.getDefaultSharedPreferences(filterFragment.i()).edit().putInt("maxValue", filterFragment.getMaxPrice()).apply();
           AppConstants.minValue=filterFragment.getMinPrice();
           AppConstants.maxValue=filterFragment.getMaxPrice();
           // Leaves the filter screen once all values are stored.
           filterFragment.i().onBackPressed();
       }catch (Exception e){
           e.printStackTrace();
       }
    }
}
