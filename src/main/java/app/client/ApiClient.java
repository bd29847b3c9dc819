package app.client;

import io.reactivex.rxjava3.core.Single;

import java.util.function.Function;

/**
 * Sends requests to the server and hands each incoming message of a type to the handler
 * registered for it.
 */
public interface ApiClient {
    Single send(Object request);

    void register(int type, Function handler);
}
