/*
 * Fills the search screen from a product search reply. On success it stores the products on
 * SearchFragment and appends each product name to its suggestions list. It then replaces the
 * suggestion adapter's items with the products and redraws.
 */
package app.ui;

import java.util.List;

import app.adapter.SearchAdapter;
import app.api.model.PagedResult;
import app.api.model.ProductDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListCallback implements Callback<PagedResult<ProductDetail>> {

    public final SearchFragment listFragment;

    @Override
    public void onResponse(Call<PagedResult<ProductDetail>> call, Response<PagedResult<ProductDetail>> response) {
        if (response.isSuccessful()) {
            listFragment.productList = response.body().values;

            // Names are appended without clearing, so suggestions from earlier replies stay in the
            // list.
            if (!response.body().values.isEmpty()) {
                for (int i = 0; i < response.body().values.size(); i++) {
                    listFragment.suggestions.add(response.body().values.get(i).name);
                }
            }

            SearchAdapter adapter = listFragment.suggestionAdapter;
            List<ProductDetail> results = listFragment.productList;
            adapter.items.clear();
            if (results != null) {
                adapter.items.addAll(results);
            }
            listFragment.suggestionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Failures are ignored, and the list keeps its previous contents.
     */
    @Override
    public void onFailure(Call<PagedResult<ProductDetail>> call, Throwable t) {

    }

    public ProductListCallback(SearchFragment listFragment) {
        this.listFragment = listFragment;
    }
}
