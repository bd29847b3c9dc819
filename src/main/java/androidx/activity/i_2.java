package androidx.activity;

import app.location.LocationNotifier;
import app.notification.NotificationCleaner;
import app.settings.AppSettings;

import j$.util.Collection$_EL;

import util.UtilLambda;

/**
 * Task posted on a handler. For a LocationNotifier it repeats every second while tracking runs;
 * for a NotificationCleaner (kind 27) it drops the expired cleared-notification entries.
 */
public final class i_2 implements Runnable {
    public final Object target;
    public final int kind;

    public i_2(LocationNotifier notifier) {
        this(notifier, 0);
    }

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 27) {
            NotificationCleaner cleaner = (NotificationCleaner) target;
            if (cleaner.clearedNotifications != null) {
                Collection$_EL.removeIf(cleaner.clearedNotifications.entrySet(), new UtilLambda(9));
            }
            return;
        }
        LocationNotifier notifier = (LocationNotifier) target;
        if (notifier.started) {
            ((AppSettings) notifier.view).postDelayed(this, 1000L);
        }
    }
}
