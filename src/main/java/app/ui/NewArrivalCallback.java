/*
 * Fills the home screen's new-arrival tile from a paged result and uses only the first value. Its
 * text, HTML description, image URL and slug URL go to the fragment's title, description, image
 * view and slug field. An empty list hides the three views. A non-success reply and a network
 * failure both show the same error snackbar, and a failure is also logged.
 */
package app.ui;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;

import app.api.model.PagedResult;
import app.api.model.HomeTile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.R;

public class NewArrivalCallback implements Callback<PagedResult<HomeTile>> {

    public final HomeFragment fragment;

    public NewArrivalCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<HomeTile>> call, Response<PagedResult<HomeTile>> response) {

        if (response.isSuccessful()) {

            if (!response.body().values.isEmpty()) {

                // An exception in any step is printed and the later steps are skipped, so if an
                // earlier step throws, slug keeps its previous value.
                try {
                    fragment.titleView.setText(response.body().values.get(0).text);
                    fragment.descriptionView.setText(Html.fromHtml(response.body().values.get(0).description));
                    Glide
                            .with(fragment.i())
                            .load(response.body().values.get(0).imageUrl)
                            .placeholder(R.drawable.app_icon)
                            .into(fragment.newArrivalImage);
                    fragment.slug = response.body().values.get(0).slugUrl;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                fragment.titleView.setVisibility(View.GONE);
                fragment.descriptionView.setVisibility(View.GONE);
                fragment.newArrivalImage.setVisibility(View.GONE);
            }
        } else {
            // A non-success response shows a snackbar, as a network failure does.
            fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");

        }
    }

    @Override
    public void onFailure(Call<PagedResult<HomeTile>> call, Throwable t) {
        Log.e("NewArrivalFailure", String.valueOf(t.getMessage()));
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");

    }
}
