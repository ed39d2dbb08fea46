/*
 * Price-filter screen. a reads the saved minValue and maxValue preferences into
 * AppConstants.minPrice and maxPrice, passes them to the slider, labels both ends and sets
 * filterMode. The minPrice and maxPrice fields start from slider.a(0).c and a(1).c.
 * PriceThumbListener then updates them through the setters. FilterApplyClickListener reads them
 * through the getters to save them, and FilterClearClickListener resets the slider and the saved
 * keys.
 */
package app.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import io.apptik.widget.MultiSlider;

import app.ui2.AppConstants;

import zenlerix.com.R;

public class FilterFragment extends BaseFragment {
    public Toolbar toolbar;
    public AppCompatTextView minPriceView, maxPriceView;
    public MaterialButton clearButton, applyButton;
    /**
     * These are Integer, not int, so both stay null until a assigns them, and the getters return
     * null before then.
     */
    public Integer minPrice, maxPrice;

    public Integer getMinPrice() {
        return minPrice;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    /**
     * PriceThumbListener sets these to true when a thumb reaches the slider's min or max. It only
     * ever sets them to true.
     */
    public boolean minSet = false;
    public boolean maxSet = false;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        minPriceView = view.findViewById(R.id.tvMinPriceValue);
        maxPriceView = view.findViewById(R.id.tvMaxPriceValue);
        clearButton = view.findViewById(R.id.btnClear);
        applyButton = view.findViewById(R.id.btnApply);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Filter");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener((View v) -> {
            i().onBackPressed();
        });

        MultiSlider slider = view.findViewById(R.id.priceFilter);

        //Setup Initial Values
        maxPriceView.setText("5000+");
        // Missing keys give 0 and 5500, the full range. This is also what FilterClearClickListener
        // leaves behind after it removes the keys.
        AppConstants.minPrice = PreferenceManager.getDefaultSharedPreferences(i()).getInt("minValue", 0);
        AppConstants.maxPrice = PreferenceManager.getDefaultSharedPreferences(i()).getInt("maxValue", 5500);
        slider.a(0).d(AppConstants.minPrice);
        slider.a(1).d(AppConstants.maxPrice);
        // Example: saved values 1200 and 5500 show 1200 and 5000+. With nothing saved, the labels
        // read Min and 5000+.
        if (AppConstants.minPrice == 0)
            minPriceView.setText("Min");
        else
            minPriceView.setText(String.valueOf(AppConstants.minPrice));

        if (AppConstants.maxPrice == 5500)
            maxPriceView.setText("5000+");
        else
            maxPriceView.setText(String.valueOf(AppConstants.maxPrice));

        // filterMode is 0 only for the full range 0 to 5500. Saved values 0 and 3000 give 1.
        AppConstants.filterMode = (AppConstants.minPrice == 0 && AppConstants.maxPrice == 5500) ? 0 : 1;

        // These are read after the d calls above, so they hold whatever slider.a(0).c and a(1).c
        // contain at that point.
        minPrice = slider.a(0).c;
        maxPrice = slider.a(1).c;
        //Slider Min-Max value Change Listener
        slider.setOnThumbValueChangeListener(new PriceThumbListener(this));

        //Button Click Listener
        clearButton.setOnClickListener(new FilterClearClickListener(this, slider));
        // Clear and Apply share the slider instance from this view, so both act on the thumbs
        // shown here.
        applyButton.setOnClickListener(new FilterApplyClickListener(this, slider));
        return view;
    }

    public AppCompatTextView getMinPriceView() {
        return minPriceView;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public void setMinSet(boolean minSet) {
        this.minSet = minSet;
    }

    public boolean isMinSet() {
        return minSet;
    }

    public AppCompatTextView getMaxPriceView() {
        return maxPriceView;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMaxSet(boolean maxSet) {
        this.maxSet = maxSet;
    }

    public boolean isMaxSet() {
        return maxSet;
    }
}
