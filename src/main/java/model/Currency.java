/*
 * Identifies a wallet currency by its code. Equality and hash go by the code alone, and a null
 * code equals another null code.
 */
package model;

import java.util.Objects;

/** A wallet currency by its ISO code. */
public final class Currency {
    public final String code;

    public Currency(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Currency && Objects.equals(code, ((Currency) other).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }
}
