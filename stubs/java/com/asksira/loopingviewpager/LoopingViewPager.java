// Stand-in for LoopingViewPager: the ViewPager stand-in; j()/k() pause and resume an auto-scroll the stand-in never runs.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {
    public LoopingViewPager(Context context) {
        super(context);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // pauseAutoScroll
    public void j() {
    }

    // resumeAutoScroll
    public void k() {
    }
}
