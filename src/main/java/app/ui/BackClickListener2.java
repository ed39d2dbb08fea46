package app.ui;

import android.view.View;

import java.util.Objects;

public class BackClickListener2 implements View.OnClickListener {
    public final ProductImagesFragment fragment;

    public BackClickListener2(ProductImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Throws NullPointerException if i() returns null, instead of skipping the back
        // navigation.
        Objects.requireNonNull(fragment.i()).onBackPressed();
    }
}
