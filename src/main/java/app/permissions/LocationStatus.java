package app.permissions;

import io.reactivex.rxjava3.core.Observable;

/** Tells whether the device's location service is switched on. */
public interface LocationStatus {
    /** Emits this status each time the location service may have been switched, while subscribed. */
    Observable changes();
}
