package Dd;

import java.net.Socket;

/** A stream allocation on a connection (j); n is the open stream codec, g the call's stack trace. */
public final class d_2 {
    public final Object g;
    public a_2 j;
    public boolean k;
    public boolean m;
    public Object n;

    public d_2(Object callStackTrace) {
        this.g = callStackTrace;
    }

    public synchronized a_2 a() {
        return j;
    }

    /** Releases what the flags say and returns the socket to close when the connection is left idle. */
    public Socket b(boolean noNewStreams, boolean released, boolean streamFinished) {
        if (streamFinished) {
            n = null;
        }
        if (released) {
            m = true;
        }
        a_2 connection = j;
        if (connection == null) {
            return null;
        }
        if (noNewStreams) {
            connection.l = true;
        }
        if (n != null || !(m || connection.l)) {
            return null;
        }
        connection.n.removeIf(r -> r.get() == this);
        j = null;
        return connection.n.isEmpty() ? connection.b : null;
    }
}
