/*
 * Opens an invoice link returned by the server. On success the reply body is treated as a URL and
 * handed to an ACTION_VIEW intent from the order detail screen. Error statuses and failures show
 * an error snackbar, and the progress indicator is hidden after either outcome.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceUrlCallback implements Callback<String> {

    public final OrderDetailFragment invoiceFragment;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String url = response.body();
            Log.d("SHOP_URL", url);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Strips one double quote from each end, since the body may arrive as a quoted JSON
            // string; "abc" becomes abc.
            intent.setData(Uri.parse(url.replaceAll("^\"|\"$", "")));
            invoiceFragment.startActivity(intent);

        } else {
            invoiceFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }

        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.e("SendInvoiceFail", String.valueOf(t.getMessage()));
        invoiceFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }

    public InvoiceUrlCallback(OrderDetailFragment invoiceFragment) {
        this.invoiceFragment = invoiceFragment;
    }
}
