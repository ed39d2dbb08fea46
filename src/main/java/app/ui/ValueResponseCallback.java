package app.ui;

import app.resources.util.PreferenceUtils;

import app.api.model.ApiResponse;
import app.api.model.StockInfo;

import l.b_2;
import l.d_2;
import l.u;

//Callback for Stock Value Change Listener
public class ValueResponseCallback implements d_2<ApiResponse<StockInfo>> {
    public final ProductDetailFragment owner;

    public ValueResponseCallback(ProductDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(b_2<ApiResponse<StockInfo>> call, u<ApiResponse<StockInfo>> response) {
        // On code 200 the stock info replaces the detail model, and selectedIndex takes its
        // currentStock. A null item resets selectedIndex to 0.
        if (response.b()) {
            if (response.b.code == 200) {
                if (response.b.item != null) {
                    ProductDetailFragment.setDetailModel(owner, response.b.item);
                    owner.selectedIndex = ProductDetailFragment.getDetailModel(owner).currentStock;
                } else if (response.b.item == null)
                    owner.selectedIndex = 0;
            } else
                owner.showSnackbar("Error");
        } else
            owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        // Reached on every response path, so progress closes whatever the outcome.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void a(b_2<ApiResponse<StockInfo>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
