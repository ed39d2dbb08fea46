/*
 * Product image screen with a looping pager. It inflates the layout, connects the toolbar back
 * icon to ProductImagesBackClickListener, and requests the images for the shared
 * AppConstants.productId. BannerViewCallback receives the pager and root view to fill.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.asksira.loopingviewpager.LoopingViewPager;

import app.ui2.AppConstants;

import zenlerix.com.R;

public class ProductImagesFragment extends BaseFragment {

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_product_detail_images, container, false);

        LoopingViewPager viewPager = view.findViewById(R.id.viewpager);
        Toolbar toolbar = view.findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new ProductImagesBackClickListener(this));

        try {

            // An exception while creating or enqueueing the call is only printed, and the pager is
            // left without content.
            api.getProductImages(AppConstants.productId).enqueue(new BannerViewCallback(this,view,viewPager));

        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }
}
