/*
 * Wraps a string as a ClearableToken whose equality and hash follow the wrapped string;
 * createIfValid returns null unless AddressFormatter.isValid accepts the string.
 */
package app.model.token;

import j$.util.Objects;

import app.model.record.ClearableToken;
import app.text.AddressFormatter;

public final class StringToken implements ClearableToken {
    public final String value;

    public StringToken(String str) {
        this.value = str;
    }

    public static StringToken createIfValid(String str) {
        if (AddressFormatter.isValid(str)) {
            return new StringToken(str);
        }
        return null;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringToken) {
            return Objects.equals(this.value, ((StringToken) obj).value);
        }
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null value: a token built directly with null throws here, even though equals
        // accepts null through Objects.equals.
        return this.value.hashCode();
    }
}
