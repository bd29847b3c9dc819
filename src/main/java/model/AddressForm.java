package model;

/**
 * The address form of a bank card: the address to show (the bank's, else the entered line) and
 * the status flags and origin set once it is built.
 */
public final class AddressForm {
    public final Object fieldSet;
    public final String name;
    public final String value;
    public final String extra;
    public final String label;
    public Object origin;
    public int status;

    public AddressForm(Object fieldSet, String name, String value, String extra, String label) {
        this.fieldSet = fieldSet;
        this.name = name;
        this.value = value;
        this.extra = extra;
        this.label = label;
    }

    /** Null when there is no field set to fill. */
    public static AddressForm create(Object fieldSet, String line, String name, String address, String extra, String label) {
        if (fieldSet == null) {
            return null;
        }
        String value = address != null && !address.trim().isEmpty() ? address : line;
        return new AddressForm(fieldSet, name, value, extra, label);
    }
}
