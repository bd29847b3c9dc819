package address;

/** Carries the result of an address request. */
public final class AddressEvent {
    public final Object result;

    public AddressEvent(Object result) {
        this.result = result;
    }
}
