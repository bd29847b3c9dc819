package scheduling;

import futures.FutureCompleter;

import java.util.concurrent.ScheduledFuture;

/** A task that schedules itself; it leaves executor once it has run. */
public interface DelayedTask {
    ScheduledFuture schedule(FutureCompleter executor);
}
