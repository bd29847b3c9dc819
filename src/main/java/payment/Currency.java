/*
 * A currency value that compares and hashes by its code and prints as that code.
 */
package payment;

import java.util.Objects;

/** A top-up currency; its text is the ISO code. */
public final class Currency {
    public final String code;

    public Currency(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals makes two null codes equal, matching hashCode's zero for null.
        return o instanceof Currency other && Objects.equals(code, other.code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }

    @Override
    public String toString() {
        return code;
    }
}
