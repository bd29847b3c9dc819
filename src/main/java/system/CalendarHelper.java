package system;

import android.content.Intent;
import android.provider.CalendarContract;

import restrictions.IntentStarter;
import shared.SharedModel;

/** Opens the calendar app to add an order as an event; kind is unused. */
public final class CalendarHelper {
    public final IntentStarter starter;
    public final int kind;

    public CalendarHelper(IntentStarter starter, int kind) {
        this.starter = starter;
        this.kind = kind;
    }

    /** Does nothing for a null entry. */
    public void addEvent(SharedModel entry) {
        if (entry == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, entry.title)
                .putExtra(CalendarContract.Events.DESCRIPTION, entry.priceText)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, entry.address)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, entry.startTime);
        starter.start(intent);
    }
}
