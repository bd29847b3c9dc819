/*
 * Rx error callback that logs each Throwable it receives under one fixed message.
 */
package trackingdata;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

/** Logs a failed save of the tracking profile. */
public final class TrackingErrorHandler implements Consumer<Throwable> {
    /**
     * Static, so every handler instance writes through the same logger.
     */
    public static final Logger log = Logger.getLogger(TrackingErrorHandler.class);
    public final TrackingRemoteSource source;
    public final int kind;

    public TrackingErrorHandler(TrackingRemoteSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        log.error("Failed to save the tracking profile", error);
    }
}
