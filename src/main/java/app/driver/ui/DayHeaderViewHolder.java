package app.driver.ui;

import android.widget.TextView;

import app.orderlist.DayHeaderHolder;

/** Row of the scheduled jobs list that shows a day heading. */
public final class DayHeaderViewHolder implements DayHeaderHolder {
    public final TextView label;

    public DayHeaderViewHolder(TextView label) {
        this.label = label;
    }
}
