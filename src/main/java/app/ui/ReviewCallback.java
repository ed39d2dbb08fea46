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

import l.b_2;
import l.d_2;
import l.u;

public class ReviewCallback implements d_2<PagedResult<Feedback<LinkUrl>>> {
  public final OrderDetailFragment productFragment;

  public ReviewCallback(OrderDetailFragment productFragment) {
    this.productFragment = productFragment;
  }

  @Override
  public void a(b_2<PagedResult<Feedback<LinkUrl>>> call, u<PagedResult<Feedback<LinkUrl>>> response) {
    if (response.b()) {
      if (!response.b.values.isEmpty()) {
        OrderDetailFragment.getReviewCard(productFragment).setVisibility(View.VISIBLE);
        OrderDetailFragment.getReviewRating(productFragment).setRating(response.b.values.get(0).star);
        OrderDetailFragment.getReviewUserName(productFragment).setText(response.b.values.get(0).customerName);
        OrderDetailFragment.getReviewUserComment(productFragment).setText(Html.fromHtml(response.b.values.get(0).comment));
        if(!response.b.values.get(0).feedbackImages.isEmpty()){
          FeedbackImageAdapter adapter = new FeedbackImageAdapter(productFragment.i(), response.b.values.get(0).feedbackImages);
          OrderDetailFragment.getFeedbackImagesList(productFragment).setLayoutManager(new LinearLayoutManager(productFragment.i(),RecyclerView.HORIZONTAL, false));
          OrderDetailFragment.getFeedbackImagesList(productFragment).setAdapter(adapter);
        }
      }
    }
  }

  @Override
  public void a(b_2<PagedResult<Feedback<LinkUrl>>> call, Throwable t) {
    Log.e("GetReviewListFail", String.valueOf(t.getMessage()));
  }
}
