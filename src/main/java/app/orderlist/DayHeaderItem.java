/*
 * A list row that heads one day's group of tracked items. It is keyed by a day index and a
 * tracking type, and it reports the header view type.
 */
package app.orderlist;

import android.text.format.DateUtils;

import app.list.ListRow;

import java.util.TimeZone;

import ordertracking.TrackingType;

public final class DayHeaderItem implements ListRow {

    public final long day;

    public final long startMillis;

    public final TrackingType type;

    public DayHeaderItem(final TrackingType type, final long day) {
        this.type = type;
        this.day = day;
        // The day index times a day's millis gives midnight of that day on the local clock. For
        // example, with a +2h offset, startMillis lands 7,200,000 ms before day*86,400,000.
        final long localTime = day * DateUtils.DAY_IN_MILLIS;
        // Local midnight of the day converted back to UTC millis
        this.startMillis = localTime - TimeZone.getDefault().getOffset(localTime);
    }

    @Override
    public boolean isSameItem(final ListRow other) {
        return other instanceof DayHeaderItem
                && this.day == ((DayHeaderItem) other).day
                && this.type == ((DayHeaderItem) other).type;
    }

    @Override
    public boolean isContentSame(final ListRow other) {
        return other instanceof DayHeaderItem;
    }

    @Override
    public Object viewType() {
        return ListRowType.HEADER;
    }
}
