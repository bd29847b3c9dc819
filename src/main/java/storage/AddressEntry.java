package storage;

/** A stored address and the name it is shown by; the name may be null. */
public final class AddressEntry {
    public final String address;
    public final String name;

    public AddressEntry(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String displayName() {
        return name;
    }
}
