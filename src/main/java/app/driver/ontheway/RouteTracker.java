/*
 * Counts the time spent in the order's current status with a Stopwatch and writes it as
 * elapsed-time text to views.subtitle. start begins the count and a repeating timer, and refresh
 * compares order.getStatus() with trackedStatus to restart the count on a change. The views are
 * written only by check, which runs on handler's thread once posted there.
 */
package app.driver.ontheway;

import android.os.SystemClock;
import android.text.format.DateUtils;

import app.protobuf.schema.OrderStatus;
import app.settings.AppSettings;

import arrival.ArrivalViews;

import driver.session.DriverSession;

import java.util.Timer;
import java.util.TimerTask;

import ordertracking.OrderTracker;

/**
 * Tracks the time spent in the order's current status and shows it in the arrival views. While
 * started, timer asks once a second for a check, which runs on handler's thread.
 */
public final class RouteTracker {
    public static final long CHECK_INTERVAL_MILLIS = 1000L;

    public final ArrivalViews views;
    public final DriverSession session;
    public final DriverOnTheWayController controller;
    public final AppSettings handler;
    public final OrderTracker order;
    public final Runnable checkRunnable = this::check;
    public final Stopwatch progressTimer = new Stopwatch();
    public Timer timer = new Timer();
    /**
     * Set by the first start; it keeps start from running twice and tells refresh whether a new
     * count should run at once.
     */
    public boolean isUpdated;
    /**
     * The status the current count belongs to; it is seeded in the constructor, so the first
     * refresh restarts the count only if the status has changed since then.
     */
    public OrderStatus trackedStatus;

    public RouteTracker(ArrivalViews views, DriverSession session, DriverOnTheWayController controller, AppSettings handler, OrderTracker order) {
        this.views = views;
        this.session = session;
        this.controller = controller;
        this.handler = handler;
        this.order = order;
        this.trackedStatus = order.getStatus();
    }

    public final void start() {
        // A repeated start returns here, so only one schedule and one running count exist.
        if (isUpdated) {
            return;
        }
        isUpdated = true;
        progressTimer.resume();
        // A cancelled Timer throws on schedule, so the old one is stopped and a fresh Timer takes
        // its place.
        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread; posting moves check onto handler's thread.
                handler.post(checkRunnable);
            }
        }, 0L, CHECK_INTERVAL_MILLIS);
    }

    /** A new status starts a new count; the views are brought up to date either way. */
    public final void refresh() {
        OrderStatus status = order.getStatus();
        if (status != trackedStatus) {
            trackedStatus = status;
            // release zeroes the count and leaves it paused; it resumes only after start, so
            // before that a new status shows 00:00 and stays there.
            progressTimer.release();
            if (isUpdated) {
                progressTimer.resume();
            }
        }
        check();
    }

    public final void check() {
        // Milliseconds become whole seconds, for example 125400 ms gives 125, shown as 02:05.
        views.subtitle.setValue(DateUtils.formatElapsedTime(progressTimer.elapsedMillis() / 1000L));
    }

    /** Elapsed time that counts only while resumed. */
    public static final class Stopwatch {
        public long elapsed;
        /**
         * A value of -1 means paused; any other value is the elapsedRealtime at which counting
         * resumed.
         */
        public long resumedAt = -1L;

        public final void resume() {
            // When the watch is already running, the earlier start time is kept so no time is
            // lost.
            if (resumedAt < 0L) {
                resumedAt = SystemClock.elapsedRealtime();
            }
        }

        public final void pause() {
            if (resumedAt >= 0L) {
                // For example, resumed at 5000 and paused at 8000 adds 3000 to elapsed.
                elapsed += SystemClock.elapsedRealtime() - resumedAt;
                resumedAt = -1L;
            }
        }

        public final void release() {
            elapsed = 0L;
            resumedAt = -1L;
        }

        public final long elapsedMillis() {
            // While running, the open span since resumedAt is added to the closed total; while
            // paused, only the total counts.
            return resumedAt < 0L ? elapsed : elapsed + SystemClock.elapsedRealtime() - resumedAt;
        }
    }
}
