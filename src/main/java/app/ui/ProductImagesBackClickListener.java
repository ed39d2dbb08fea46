/*
 * Sends a back press through the ProductImagesFragment it holds when its view is clicked.
 */
package app.ui;

import android.view.View;

import java.util.Objects;

public class ProductImagesBackClickListener implements View.OnClickListener {
    /**
     * i() is called at click time, not at construction, so the result reflects the fragment's
     * state at that moment.
     */
    public final ProductImagesFragment fragment;

    public ProductImagesBackClickListener(ProductImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Throws NullPointerException if i() returns null, instead of skipping the back
        // navigation.
        Objects.requireNonNull(fragment.i()).onBackPressed();
    }
}
