package app.system;

import android.content.Context;

/**
 * The Android context through which system services such as the calendar are reached: the
 * calendar share handler, under the name the screens' graph gives it.
 */
public final class SystemServices extends ui.CalendarShareHandler {
    public SystemServices(Context context) {
        super(context);
    }
}
