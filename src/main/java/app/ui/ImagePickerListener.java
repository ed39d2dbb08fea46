/*
 * Opens the image picker for ReviewFragment on a click. A builder is made from the fragment, and
 * two settings are applied to its config. The config is checked against its return mode and then
 * packed into an Intent for ImagePickerActivity. The builder's host launches that Intent with
 * request code 0.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import c.m.a.i_2;
import c.m.a.j_2;
import c.w.O;

import com.esafirm.imagepicker.features.ImagePickerActivity;

import d.g.a.b.d.b_2;
import d.g.a.b.l_2;
import d.g.a.b.n;
import d.g.a.b.w;

public class ImagePickerListener implements View.OnClickListener {
    public final ReviewFragment fragment;

    public ImagePickerListener(ReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        l_2.a_2 builder = new l_2.a_2(fragment);
        builder.a.a(true);
        builder.a.a(5);
        i_2 host = builder.b;
        j_2 activity = host.i();
        n config = builder.a;
        O.a_5 = config.q;
        // these return modes are only allowed in single selection mode
        if (config.i != 1) {
            w returnMode = config.b;
            // For example, with config.i set to 2 and a return mode of ALL, the click ends in an
            // IllegalStateException before any Intent is built.
            if (returnMode == w.GALLERY_ONLY || returnMode == w.ALL) {
                throw new IllegalStateException("ReturnMode.GALLERY_ONLY and ReturnMode.ALL is only applicable in Single Mode!");
            }
        }
        b_2 pickerOption = config.p;
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        // The config is stored under the simple name of its class as the extra key, so whatever
        // reads it back has to use that same name.
        intent.putExtra(n.class.getSimpleName(), config);
        host.a(intent, 0);
    }
}
