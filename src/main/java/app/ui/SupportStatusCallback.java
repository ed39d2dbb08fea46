package app.ui;

import android.view.View;

import app.api.model.ApiResponse;
import app.api.model.StockInfo;
import app.resources.util.PreferenceUtils;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Handles stock info for the chosen courier company and switches between the spec container and
 * the buy buttons.
 */
public class SupportStatusCallback implements d_2<ApiResponse<StockInfo>> {
    public final ProductSpinnerListener owner;

    public SupportStatusCallback(ProductSpinnerListener productSpinnerListener) {
        this.owner = productSpinnerListener;
    }

    @Override
    public void a(b_2<ApiResponse<StockInfo>> call, u<ApiResponse<StockInfo>> response) {

        // There are three outcomes. response.b() false shows the generic error; a code other than
        // 200 shows "Error"; a code of 200 updates the view.
        if (response.b()){
             if (response.b.code == 200) {
                 if (response.b.item!=null) {
                     ProductDetailFragment.setDetailModel(owner.fragment, response.b.item);
                     // currentStock becomes selectedIndex. A value of 0 shows the spec container
                     // and hides both buy buttons; a positive value does the reverse; a negative
                     // value changes nothing.
                     owner.fragment.selectedIndex = ProductDetailFragment.getDetailModel(owner.fragment).currentStock;
                     if (owner.fragment.selectedIndex == 0) {
                         ProductDetailFragment.getSpecContainer(owner.fragment).setVisibility(View.VISIBLE);
                         ProductDetailFragment.getBuyNowButton(owner.fragment).setVisibility(View.GONE);
                         ProductDetailFragment.getAddToCartButton(owner.fragment).setVisibility(View.GONE);
                     } else if (owner.fragment.selectedIndex >= 0) {
                         ProductDetailFragment.getSpecContainer(owner.fragment).setVisibility(View.GONE);
                         ProductDetailFragment.getBuyNowButton(owner.fragment).setVisibility(View.VISIBLE);
                         ProductDetailFragment.getAddToCartButton(owner.fragment).setVisibility(View.VISIBLE);
                     }
                 }else if (response.b.item == null)
                 {
                     // A null item is treated like a stock of 0.
                     owner.fragment.selectedIndex = 0;
                     if (owner.fragment.selectedIndex == 0) {
                         ProductDetailFragment.getSpecContainer(owner.fragment).setVisibility(View.VISIBLE);
                         ProductDetailFragment.getBuyNowButton(owner.fragment).setVisibility(View.GONE);
                         ProductDetailFragment.getAddToCartButton(owner.fragment).setVisibility(View.GONE);
                     }
                 }

             }
             else{
                 owner.fragment.showSnackbar("Error");
             }
           }
         else{

            owner.fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");

        }
        PreferenceUtils.hideProgress();
    }

    @Override
    public void a(b_2<ApiResponse<StockInfo>> call, Throwable t) {
        // On failure the buttons keep their current state; progress is hidden and the error shown.
        PreferenceUtils.hideProgress();
        owner.fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");

    }
}
