package pending;

import com.lanviren.taxi.newdriver.widget.TimeLine;

import timeline.TimeLineHolder;

import widgets.Countdown;

/** Progress kept for a countdown that is not attached yet; run applies it to its time line. */
public final class TimeLineUpdate implements Runnable {
    public final Countdown countdown;
    public final long total;
    public final long left;

    public TimeLineUpdate(Countdown countdown, long total, long left) {
        this.countdown = countdown;
        this.total = total;
        this.left = left;
    }

    @Override
    public void run() {
        ((TimeLine) ((TimeLineHolder) countdown.holder).view).setProgress(total, left);
    }
}
