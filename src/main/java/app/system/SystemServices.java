package app.system;

import android.content.Context;

/** The Android context through which system services such as the calendar are reached. */
public final class SystemServices {
    public final Context context;

    public SystemServices(Context context) {
        this.context = context;
    }
}
