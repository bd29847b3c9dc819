package app.util;

import java.util.Objects;

/**
 * A pair of values. Some callers read it as a record of a value, a payment method or a state
 * instead; those are set by whoever builds such a record.
 */
public final class Balance {
    public final Object first;
    public final Object second;
    public Object value;
    public Object paymentMethod;
    public Object state;

    public Balance(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Balance && Objects.equals(first, ((Balance) obj).first) && Objects.equals(second, ((Balance) obj).second);
    }

    @Override
    public int hashCode() {
        return 31 * Objects.hashCode(first) + Objects.hashCode(second);
    }
}
