package transport;

import io.reactivex.rxjava3.core.Completable;

/** A connection to the server; requests go out through its channel. */
public final class Connection {
    public final Channel channel;

    public Connection(Channel channel) {
        this.channel = channel;
    }

    public interface Channel {
        /** Completes when the server has accepted the request. */
        Completable send(Object request);
    }
}
