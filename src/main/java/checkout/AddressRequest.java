/*
 * Carries the inputs of a billing address form in final fields, set once in the constructor and
 * never checked for null.
 */
package checkout;

/** What a billing address form is built from, and the value cached for it. */
public final class AddressRequest {
    public final Object fieldSet;
    public final String line;
    public final String name;
    public final String extra;
    public final String label;
    public final Object cachedValue;
    public final Object origin;

    public AddressRequest(Object fieldSet, String line, String name, String extra, String label, Object cachedValue, Object origin) {
        this.fieldSet = fieldSet;
        this.line = line;
        this.name = name;
        this.extra = extra;
        this.label = label;
        this.cachedValue = cachedValue;
        this.origin = origin;
    }

    /**
     * Returns the same reference the constructor stored, so it is null when null was passed in.
     */
    public final Object origin() {
        return origin;
    }
}
