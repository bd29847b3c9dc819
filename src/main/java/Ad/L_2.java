package Ad;

import java.net.InetSocketAddress;
import java.util.Objects;

/** A route: the address and the socket address it is reached through. */
public final class L_2 {
    public final a_2 a;
    public final InetSocketAddress c;

    public L_2(a_2 address, InetSocketAddress socketAddress) {
        this.a = address;
        this.c = socketAddress;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof L_2 && ((L_2) o).a.equals(a) && Objects.equals(((L_2) o).c, c);
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + Objects.hashCode(c);
    }
}
