/*
 * Shows the first review from the review list response on the order detail screen. The card is
 * made visible, the rating, customer name and HTML comment are filled in, and any attached images
 * go into a horizontal list. Only element 0 is used, so further reviews in the page are ignored.
 */
package app.ui;

import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FeedbackImageAdapter;
import app.api.model.LinkUrl;
import app.api.model.PagedResult;
import app.api.model.Feedback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewCallback implements Callback<PagedResult<Feedback<LinkUrl>>> {
  public final OrderDetailFragment productFragment;

  public ReviewCallback(OrderDetailFragment productFragment) {
    this.productFragment = productFragment;
  }

  @Override
  public void onResponse(Call<PagedResult<Feedback<LinkUrl>>> call, Response<PagedResult<Feedback<LinkUrl>>> response) {
    // An HTTP error or an empty list leaves the card as it was, since nothing here hides it.
    if (response.isSuccessful()) {
      if (!response.body().values.isEmpty()) {
        OrderDetailFragment.getReviewCard(productFragment).setVisibility(View.VISIBLE);
        OrderDetailFragment.getReviewRating(productFragment).setRating(response.body().values.get(0).star);
        OrderDetailFragment.getReviewUserName(productFragment).setText(response.body().values.get(0).customerName);
        // Html.fromHtml renders the comment's markup as styled text instead of showing the raw
        // tags.
        OrderDetailFragment.getReviewUserComment(productFragment).setText(Html.fromHtml(response.body().values.get(0).comment));
        // With no images, the image list keeps whatever adapter it had before.
        if(!response.body().values.get(0).feedbackImages.isEmpty()){
          FeedbackImageAdapter adapter = new FeedbackImageAdapter(productFragment.i(), response.body().values.get(0).feedbackImages);
          OrderDetailFragment.getFeedbackImagesList(productFragment).setLayoutManager(new LinearLayoutManager(productFragment.i(),RecyclerView.HORIZONTAL, false));
          OrderDetailFragment.getFeedbackImagesList(productFragment).setAdapter(adapter);
        }
      }
    }
  }

  @Override
  public void onFailure(Call<PagedResult<Feedback<LinkUrl>>> call, Throwable t) {
    // Failures are only logged, and the user sees no message.
    Log.e("GetReviewListFail", String.valueOf(t.getMessage()));
  }
}
