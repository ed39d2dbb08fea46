package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.Feedback;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Result of submitting a review.
 */
public class AddReviewCallback implements d_2<ApiResponse<Feedback>> {
    public final ReviewFragment fragment;

    public AddReviewCallback(ReviewFragment fragment) {this.fragment = fragment;}

    @Override
    public void a(b_2<ApiResponse<Feedback>> call, Throwable t) {
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        Log.e("AddReviewFail", String.valueOf(t.getMessage()));
    }

    @Override
    public void a(b_2<ApiResponse<Feedback>> call, u<ApiResponse<Feedback>> response) {
        if (response.b()) {
            fragment.showSnackbar("Thank You For Submiting Review!");
            // Only a successful response leaves this screen for MyOrderFragment. HTTP errors and
            // network failures show the same message and stay here.
            fragment.showFragment(new MyOrderFragment(), null);
        } else {
            fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
    }
}
