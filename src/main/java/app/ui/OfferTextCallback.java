/*
 * Fills the product screen's offer text with a setting value fetched from the server, rendered as
 * HTML. Error statuses change nothing. Network failures are logged and shown as a generic error
 * snackbar.
 */
package app.ui;

import android.text.Html;
import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.SettingValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferTextCallback implements Callback<ApiResponse<SettingValue>> {

    public final ProductDetailFragment productFragment;

    public OfferTextCallback(ProductDetailFragment fragment) {
        productFragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<SettingValue>> call, Response<ApiResponse<SettingValue>> response) {
        if (response.isSuccessful()) {
            // Html.fromHtml turns the markup into styled text, so tags in the value appear as
            // formatting rather than raw text.
            productFragment.offerText.setText(Html.fromHtml(response.body().item.value));
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<SettingValue>> call, Throwable t) {
        Log.e("getOfferTextFail", String.valueOf(t.getMessage()));
        productFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
