// Stand-in for the esafirm image picker's activity: returns the files handed to pick(...) (by a test or the step runner).
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import d.g.a.b.l_2;
import d.g.a.b.n;
import d.g.a.e.c_2;

public class ImagePickerActivity extends Activity {
    private static String[] picked = new String[0];

    /** Sets the files the next picker run returns; none means the person backs out. */
    public static void pick(String... paths) {
        picked = paths;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n config = (n) getIntent().getSerializableExtra(n.class.getSimpleName());
        ArrayList<c_2> images = new ArrayList<>();
        for (String path : picked) {
            if (config == null || images.size() < config.limit) {
                images.add(new c_2(path));
            }
        }
        picked = new String[0];
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(l_2.IMAGES, images));
        }
        finish();
    }
}
