package compat;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Checked when the driver main screen is first shown: whether the app's notifications are on.
 * False makes the screen offer the turn-on-push-notifications page.
 */
public final class StartupCheck {
    public final Object source;

    public StartupCheck(Object source) {
        this.source = source;
    }

    public Boolean run() {
        return NotificationManagerCompat.from((Context) source).areNotificationsEnabled();
    }
}
