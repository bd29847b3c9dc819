package app.session;

import api.payment.Destination;

import io.reactivex.rxjava3.core.Completable;

/**
 * The signed-in session a screen works in.
 */
public interface Session {
    /** Sends the driver's changed settings to the server. */
    Completable update(Destination settings);
}
