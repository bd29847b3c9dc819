package app.core;

import io.reactivex.rxjava3.core.Completable;

/**
 * Sends messages over the server connection.
 */
public interface Transport {
    boolean isConnected();

    Completable send(Object message);
}
