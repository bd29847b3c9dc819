package app.core;

/**
 * Sends messages over the server connection.
 */
public interface Transport {
    boolean isConnected();

    void send(Object message);
}
