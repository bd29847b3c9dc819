package scheduling;

import java.util.concurrent.ScheduledExecutorService;

/** Runs tasks after a delay on executor. */
public final class DelayedExecutor {
    public final ScheduledExecutorService executor;

    public DelayedExecutor(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
