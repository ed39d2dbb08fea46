/*
 * Reacts to the server's reply to a review submission made from ReviewFragment. A successful HTTP
 * status thanks the user and swaps in a new MyOrderFragment. An HTTP error or a network failure
 * shows the same contact-administrator snackbar instead.
 */
package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.Feedback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddReviewCallback implements Callback<ApiResponse<Feedback>> {
    public final ReviewFragment fragment;

    public AddReviewCallback(ReviewFragment fragment) {this.fragment = fragment;}

    @Override
    public void onFailure(Call<ApiResponse<Feedback>> call, Throwable t) {
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        // String.valueOf turns a null message into the text "null", so Log.e always gets a string
        // even when the Throwable has no message.
        Log.e("AddReviewFail", String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<ApiResponse<Feedback>> call, Response<ApiResponse<Feedback>> response) {
        if (response.isSuccessful()) {
            fragment.showSnackbar("Thank You For Submiting Review!");
            fragment.showFragment(new MyOrderFragment(), null);
        } else {
            fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
    }
}
