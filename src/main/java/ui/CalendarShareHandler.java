package ui;

import android.content.Context;

import share.EventShareCallback;

/** Shares calendar events from the given context. */
public class CalendarShareHandler implements EventShareCallback {
    public final Context context;

    public CalendarShareHandler(Context context) {
        this.context = context;
    }
}
