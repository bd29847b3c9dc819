package network;

import java.util.Objects;

/** A host (dotted IPv4 text) and port found for a service. */
public final class HostAddress {
    public final int port;
    public final String host;

    public HostAddress(int port, String host) {
        this.port = port;
        this.host = host;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HostAddress other && port == other.port && Objects.equals(host, other.host);
    }

    @Override
    public int hashCode() {
        return 31 * port + Objects.hashCode(host);
    }
}
