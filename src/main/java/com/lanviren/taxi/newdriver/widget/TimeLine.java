package com.lanviren.taxi.newdriver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A bar showing the time left of an offer against its whole time. */
public class TimeLine extends ProgressBar {
    public TimeLine(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /** left of total milliseconds; a total of 0 shows an empty bar. */
    public final void setProgress(long total, long left) {
        setMax(1000);
        setProgress(total > 0L ? (int) (Math.max(0L, Math.min(left, total)) * 1000L / total) : 0);
    }
}
