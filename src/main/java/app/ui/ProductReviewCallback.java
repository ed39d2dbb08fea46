/*
 * Shows the first customer review on the product screen: its star rating, its HTML-rendered
 * comment, the customer name and, when it has any, its images in a horizontal list. An empty
 * review list hides the review heading, the view-all link and the review card. An error status or
 * a failure shows a generic error snackbar, and failures are also logged.
 */
package app.ui;

import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FeedbackImageAdapter;
import app.api.model.Feedback;
import app.api.model.LinkUrl;
import app.api.model.PagedResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductReviewCallback implements Callback<PagedResult<Feedback<LinkUrl>>> {

    public final ProductDetailFragment productFragment;

    public ProductReviewCallback(ProductDetailFragment fragment) {
        productFragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<Feedback<LinkUrl>>> call, Response<PagedResult<Feedback<LinkUrl>>> response) {
        if (response.isSuccessful()) {
            // Only values.get(0) is displayed, so with three reviews the card shows the first one
            // returned.
            if (response.body().values.size() != 0) {
                productFragment.reviewRatingBar.setRating(response.body().values.get(0).star);
                productFragment.reviewCommentText.setText(Html.fromHtml(response.body().values.get(0).comment));
                productFragment.reviewUserNameText.setText(response.body().values.get(0).customerName);
                // When the first review has no images, no adapter is set on the image list here.
                if (!response.body().values.get(0).feedbackImages.isEmpty()) {
                    FeedbackImageAdapter adapter = new FeedbackImageAdapter(productFragment.i(), response.body().values.get(0).feedbackImages);
                    // The layout manager is set just before the adapter, so the images are laid
                    // out horizontally from their first display.
                    productFragment.reviewImagesRecycler.setLayoutManager(new LinearLayoutManager(productFragment.i(), LinearLayoutManager.HORIZONTAL, false));
                    productFragment.reviewImagesRecycler.setAdapter(adapter);
                }
            } else {
                // All three views are hidden together, so no empty heading, link or card is left
                // on screen.
                productFragment.reviewText.setVisibility(View.GONE);
                productFragment.viewAllReviewText.setVisibility(View.GONE);
                productFragment.reviewCard.setVisibility(View.GONE);
            }
        } else {
            productFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
    }

    @Override
    public void onFailure(Call<PagedResult<Feedback<LinkUrl>>> call, Throwable t) {
        Log.e("getReviewFail", String.valueOf(t.getMessage()));
        productFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
