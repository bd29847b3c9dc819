package app.api;

import io.reactivex.rxjava3.core.Completable;

/**
 * Sends the driver's work settings to the server.
 */
public interface WalletApi {
    Completable updateSettings(Object settings);
}
