package app.ui;

import android.util.Log;

import app.resources.util.PreferenceUtils;

import app.adapter.ListSpinnerAdapter;
import app.api.model.CourierCompany;
import app.api.model.PagedResult;

import l.b_2;
import l.d_2;
import l.u;

import zenlerix.com.R;

//Callback for Seller List Response
public class SellerListCallback implements d_2<PagedResult<CourierCompany>> {
    /**
     * Fills the seller spinner of ProductDetailFragment from a paged list.
     */
    public final ProductDetailFragment owner;

    public SellerListCallback(ProductDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(b_2<PagedResult<CourierCompany>> call, u<PagedResult<CourierCompany>> response) {
        if (response.b()) {
            // A missing or empty list leaves the spinner's current adapter in place.
            if (response.b != null && !response.b.values.isEmpty()) {
                ProductDetailFragment.setReviewList(owner, response.b.values);
                // The adapter is built from the list just stored, so the two stay in step.
                ProductDetailFragment.setProductData(owner, new ListSpinnerAdapter(owner.J(), R.layout.spinner_item, ProductDetailFragment.getReviewList(owner)));
                ProductDetailFragment.getSellerSpinner(owner).setAdapter(ProductDetailFragment.getProductData(owner));
            }
            PreferenceUtils.hideProgress();
        } else {
            owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
            PreferenceUtils.hideProgress();
        }
    }

    @Override
    public void a(b_2<PagedResult<CourierCompany>> call, Throwable t) {
        // On a network failure the user sees a snackbar and the progress indicator is closed.
        owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
        Log.e("GetSeller List", String.valueOf(t.getMessage()));
    }
}
