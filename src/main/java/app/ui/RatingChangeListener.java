/*
 * Keeps a rating bar at 1 star or more and copies the whole-star part of the rating into
 * owner.userId.
 */
package app.ui;

import android.widget.RatingBar;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final ReviewFragment owner;

    public RatingChangeListener(ReviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        if (ratingBar.getRating() < 1.0f) {
            ratingBar.setRating(1.0f);
        }
        // The cast truncates the rating: 3.5 stores 3, and a rating set to 0 is first raised to
        // 1.0 and then stores 1.
        owner.userId = (int) ratingBar.getRating();

    }
}
