/*
 * Fills HomeFragment's best-seller row from one page of products. A successful reply with a body
 * and a non-empty page makes the label, the view-more link and the list visible, stores the page
 * through HomeFragment.setItems and attaches a new BestSellerAdapter on a horizontal layout. An
 * empty page hides all three views. The featured, new and popular callbacks also call
 * HomeFragment.setItems with their own pages. Both the response and the failure handler hide the
 * progress indicator.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BestSellerAdapter;
import app.api.model.PagedResult;
import app.api.model.ProductDetail;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BestSellerCallback implements Callback<PagedResult<ProductDetail>> {

    public final HomeFragment fragment;


    public BestSellerCallback(HomeFragment homeFragment) {
        this.fragment= homeFragment;
    }

    @Override
    public void onResponse(Call<PagedResult<ProductDetail>> call, Response<PagedResult<ProductDetail>> response) {
        // Views change only when response.isSuccessful() is true and the body is non-null; otherwise the row
        // keeps its previous state.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // An empty values list sets the row to GONE rather than INVISIBLE, so the row
                // takes no space on the home screen.
                if (!response.body().values.isEmpty())
                {
                    fragment.bestSellerLabel.setVisibility(View.VISIBLE);
                    fragment.viewMoreLabel.setVisibility(View.VISIBLE);
                    HomeFragment.getBestSellerList(fragment).setVisibility(View.VISIBLE);
                    // refresh list
                    HomeFragment.setItems(fragment, response.body().values);
                    // The adapter gets the list read back through HomeFragment.getItems right
                    // after setItems. Each click runs a lambda that ignores its view argument and
                    // opens a new ProductDetailFragment with null arguments.
                    BestSellerAdapter adapter = new BestSellerAdapter
                            (fragment.i(), HomeFragment.getItems(fragment), v->fragment.showFragment(new ProductDetailFragment(), null));

                    // HORIZONTAL with reverseLayout false makes the row scroll sideways, starting
                    // from the first product.
                    HomeFragment.getBestSellerList(fragment).setLayoutManager(new LinearLayoutManager(
                            fragment.i(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                    ));
                    HomeFragment.getBestSellerList(fragment).setAdapter(adapter);
                    c.i.i.v.c(HomeFragment.getBestSellerList(fragment), false);
                }
                else
                {
                    fragment.bestSellerLabel.setVisibility(View.GONE);
                    fragment.viewMoreLabel.setVisibility(View.GONE);
                    HomeFragment.getBestSellerList(fragment).setVisibility(View.GONE);
                }
            }
        }
        // Runs whether the status was successful or not, so an error status also clears the
        // progress indicator.
        PreferenceUtils.hideProgress();

    }

    @Override
    public void onFailure(Call<PagedResult<ProductDetail>> call, Throwable t) {
        // A failed call is only logged. The row keeps whatever visibility it had before.
        Log.e("BestSellerProductFail",String.valueOf(t.getMessage()));
        PreferenceUtils.hideProgress();


    }
}
