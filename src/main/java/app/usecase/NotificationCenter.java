/*
 * Bundles a notification repository, a status repository and an RxJava scheduler, so code that
 * needs all three gets them as one object. Each is set once in the constructor and never changed.
 */
package app.usecase;

import app.repository.NotificationRepository;
import app.repository.StatusRepository;

import io.reactivex.rxjava3.core.Scheduler;

/** Notifications and order statuses, with the scheduler their work runs on. */
public final class NotificationCenter {
    public final NotificationRepository notifications;
    public final StatusRepository statuses;
    public final Scheduler scheduler;

    public NotificationCenter(NotificationRepository notifications, StatusRepository statuses, Scheduler scheduler) {
        this.notifications = notifications;
        this.statuses = statuses;
        this.scheduler = scheduler;
    }
}
