package Dd;

import Ad.L_2;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/** A connection: its route, socket, multiplexed stream (h) and the allocations that hold it (n). */
public final class a_2 {
    public final L_2 a;
    public final Socket b;
    public Object h;
    public boolean l;
    public int m = 1;
    public final List<Reference<d_2>> n = new ArrayList<>();

    public a_2(L_2 route, Socket socket) {
        this.a = route;
        this.b = socket;
    }

    /** Whether this connection can carry a new stream to the address, over the route if given. */
    public boolean g(Ad.a_2 address, L_2 route) {
        if (l || n.size() >= m || !a.a.equals(address)) {
            return false;
        }
        return route == null || route.equals(a) || h != null;
    }
}
