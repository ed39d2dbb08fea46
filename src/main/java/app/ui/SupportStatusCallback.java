/*
 * Applies a stock lookup for the chosen seller, started by ProductSpinnerListener, to
 * ProductDetailFragment. The reply's item becomes the fragment's detail model, and its
 * currentStock becomes selectedIndex. A stock of 0, or no item at all, shows the spec container
 * and hides Buy Now and Add to Cart; a positive stock does the reverse. The fragment is reached
 * through the owner listener's public fragment field.
 */
package app.ui;

import android.view.View;

import app.api.model.ApiResponse;
import app.api.model.StockInfo;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportStatusCallback implements Callback<ApiResponse<StockInfo>> {
    public final ProductSpinnerListener owner;

    public SupportStatusCallback(ProductSpinnerListener productSpinnerListener) {
        this.owner = productSpinnerListener;
    }

    @Override
    public void onResponse(Call<ApiResponse<StockInfo>> call, Response<ApiResponse<StockInfo>> response) {

        // There are three outcomes. response.isSuccessful() false shows the generic error; a code other than
        // 200 shows "Error"; a code of 200 updates the view.
        if (response.isSuccessful()){
             // The body's own code is checked on top of the HTTP status; both must succeed before
             // the views change.
             if (response.body().code == 200) {
                 if (response.body().item!=null) {
                     ProductDetailFragment.setDetailModel(owner.fragment, response.body().item);
                     // selectedIndex holds the stock count here. currentStock 5 takes the else-if
                     // branch and shows both buttons, while a negative value matches neither
                     // branch and leaves the views as they were.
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
                 }else if (response.body().item == null)
                 {
                     // A reply with no item counts as zero stock. The check below is then always
                     // true, so the spec container replaces the buy buttons.
                     owner.fragment.selectedIndex = 0;
                     if (owner.fragment.selectedIndex == 0) {
                         ProductDetailFragment.getSpecContainer(owner.fragment).setVisibility(View.VISIBLE);
                         ProductDetailFragment.getBuyNowButton(owner.fragment).setVisibility(View.GONE);
                         ProductDetailFragment.getAddToCartButton(owner.fragment).setVisibility(View.GONE);
                     }
                 }

             }
             else{
                 // A body code other than 200 inside a successful HTTP reply shows only "Error";
                 // the detail model and views stay as they were.
                 owner.fragment.showSnackbar("Error");
             }
           }
         else{

            owner.fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");

        }
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<ApiResponse<StockInfo>> call, Throwable t) {
        // On failure the buttons keep their current state; progress is hidden and the error shown.
        PreferenceUtils.hideProgress();
        owner.fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");

    }
}
