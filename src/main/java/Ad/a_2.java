/*
 * Value type for a host and port, compared and hashed by both fields, so it can key maps and sets.
 */
package Ad;

import java.util.Objects;

/** Address of an origin server: host and port. */
public final class a_2 {
    public final String a;
    public final int b;

    public a_2(String host, int port) {
        this.a = host;
        this.b = port;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && ((a_2) o).b == b && Objects.equals(((a_2) o).a, a);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode yields 0 for a null host, so host null with port 80 hashes to 80.
        return Objects.hashCode(a) * 31 + b;
    }
}
