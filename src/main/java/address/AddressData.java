package address;

/** An address value that may be absent. */
public final class AddressData {
    public final Object value;

    public AddressData(Object value) {
        this.value = value;
    }
}
