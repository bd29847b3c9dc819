package contact;

/** Carries the result of a contact request. */
public final class ContactEvent {
    public final Object result;

    public ContactEvent(Object result) {
        this.result = result;
    }
}
