/*
 * Bundles several small interface implementations and three static helpers in one class. Of the
 * instance methods, only toString reads kind, naming kinds 15 and 16; the others return fixed
 * values or act on their argument. takeSocket and addConnection scan pool.d for the first
 * connection whose g method accepts the given address and assign it to the allocation's j field.
 * createPolicy builds a g0_2 from fixed numbers.
 */
package app.pool;

import Ad.o_2;

import Dd.d_2;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kc.X_2;
import kc.r0_2;

import lc.E1_2;
import lc.L_2;
import lc.g0_2;
import lc.i1_2;

public final class SharedFunctions implements r0_2, L_2, i1_2, Dc.a_2, Dc.c_2, Ad.b_2 {
    public static SharedFunctions instance;
    public int kind;

    public SharedFunctions() {
        // The no-argument form uses kind 9.
        this(9);
    }

    public SharedFunctions(int kind) {
        this.kind = kind;
    }

    public SharedFunctions(int kind, Object obj) {
        this.kind = kind;
    }

    public SharedFunctions(Object obj) {
        // The argument is ignored and kind becomes 10.
        this(10, null);
    }

    // Moves the allocation onto another eligible multiplexed connection and returns the socket to close.
    public static Socket takeSocket(o_2 pool, Ad.a_2 address, d_2 allocation) {
        Iterator it = pool.d.iterator();
        while (it.hasNext()) {
            Dd.a_2 connection = (Dd.a_2) it.next();
            // A match also needs a non-null h and must differ from the connection that
            // allocation.a() returns.
            if (connection.g(address, null) && connection.h != null && connection != allocation.a()) {
                if (allocation.n == null) {
                    // Requires allocation.n to be null and allocation.j.n to hold exactly one
                    // reference, otherwise IllegalStateException; that single reference moves to
                    // the new connection's n list.
                    if (allocation.j.n.size() != 1) {
                        throw new IllegalStateException();
                    }
                    Reference reference = (Reference) allocation.j.n.get(0);
                    // The socket from allocation.b(true, false, false) is taken before j is
                    // reassigned, and it is what the caller receives.
                    Socket socket = allocation.b(true, false, false);
                    allocation.j = connection;
                    connection.n.add(reference);
                    return socket;
                }
                throw new IllegalStateException();
            }
        }
        // Null when no connection matches.
        return null;
    }

    public static g0_2 createPolicy() {
        Random random = new Random();
        g0_2 policy = new g0_2();
        policy.a = random;
        long nanos = TimeUnit.SECONDS.toNanos(1L);
        // Fills the policy with a fresh Random, 2 minutes and 1 second in nanoseconds
        // (120000000000 and 1000000000), 1.6 and 0.2.
        policy.b = TimeUnit.MINUTES.toNanos(2L);
        policy.c = 1.6d;
        policy.d = 0.2d;
        policy.e = nanos;
        return policy;
    }

    public static void addConnection(o_2 pool, Ad.a_2 address, d_2 allocation, Ad.L_2 route) {
        Iterator it = pool.d.iterator();
        while (it.hasNext()) {
            Dd.a_2 connection = (Dd.a_2) it.next();
            if (connection.g(address, route)) {
                // Only the first matching connection is used, and the allocation must not already
                // have a j; with no match nothing changes.
                if (allocation.j != null) {
                    throw new IllegalStateException();
                }
                allocation.j = connection;
                allocation.k = true;
                connection.n.add(new Dd.c_2(allocation, allocation.g));
                return;
            }
        }
    }

    @Override
    public final boolean a(Object obj) {
        return ((X_2) obj).b();
    }

    @Override
    public final Object apply(Object obj) {
        return obj;
    }

    @Override
    public final int b() {
        return 443;
    }

    @Override
    public final int d(Object obj) {
        return ((X_2) obj).c();
    }

    @Override
    public final int e(E1_2 buffer, int length, Object obj, int offset) {
        // Returns the position just past the bytes handed to buffer.h0: offset 4 and length 10
        // give 14.
        buffer.h0((byte[]) obj, offset, length);
        return offset + length;
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 15:
                return "EmptyAction";
            case 16:
                return "IdentityFunction";
            default:
                // Kinds other than 15 and 16 fall back to Object.toString.
                return super.toString();
        }
    }
}
