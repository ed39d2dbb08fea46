/*
 * Sets up a screen with a toolbar and a looping view pager. The toolbar goes to a(...), and the
 * CircleIndicator is bound to the pager so its dots follow the page shown.
 */
package zenlerix.com;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import c.b.a.n;

import com.asksira.loopingviewpager.LoopingViewPager;

import me.relex.circleindicator.CircleIndicator;

public class ProductDetailImagesActivity extends n {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail_images);
		a((Toolbar) findViewById(R.id.toolbar));
		LoopingViewPager viewPager = (LoopingViewPager) findViewById(R.id.viewpager);
		((CircleIndicator) findViewById(R.id.indicator)).setViewPager(viewPager);
	}
}
