package socket;

import app.core.Transport;

/** A transport over the server socket that keeps the last channels result it received. */
public abstract class SocketTransport implements Transport {
    public Object lastResult;
}
