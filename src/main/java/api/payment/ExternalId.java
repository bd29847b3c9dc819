package api.payment;

import java.util.Objects;

/**
 * The id a message has outside the app. It is a map key, so it compares by value.
 */
public final class ExternalId {

    public final String value;

    public ExternalId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExternalId && Objects.equals(((ExternalId) o).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
