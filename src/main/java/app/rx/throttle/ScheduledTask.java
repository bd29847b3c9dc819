/*
 * Holds one throttled task: its weight, the Single to run and the Disposable of its subscription.
 */
package app.rx.throttle;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledTask {
    public final int priority;
    public final AtomicReference disposable = new AtomicReference(null);
    public Single pending;

    public ScheduledTask(int i) {
        this.priority = i;
    }
}
