/*
 * Drives HomeFragment's deal-of-the-day countdown. Each tick stores the remaining milliseconds in
 * fragment.millisLeft and asks the fragment to redraw the timer text. When time runs out, the
 * timer clears timerRunning and hides the timer, the deal heading and the deal list.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;

public class OfferCountdownTimer extends CountDownTimer {

    public final HomeFragment fragment;

    public OfferCountdownTimer(HomeFragment fragment,
                               long millisInFuture, long countDownInterval) {

        // Per android.os.CountDownTimer, millisInFuture is the total run and countDownInterval is
        // the gap between ticks; 60000 and 1000 give about one tick per second for a minute.
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.timerRunning = false;
        // "Offer Ended" is set and the view is hidden right after, so the text shows only if the
        // view is made visible again.
        HomeFragment.getDotdTimerView(fragment).setText("Offer Ended");
        HomeFragment.getDotdTimerView(fragment).setVisibility(View.GONE);
        HomeFragment.getDealOfDayView(fragment).setVisibility(View.GONE);
        HomeFragment.getDotdList(fragment).setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.millisLeft = millisUntilFinished;
        fragment.refreshTimerView();
    }

}
