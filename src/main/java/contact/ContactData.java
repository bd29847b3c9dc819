package contact;

/** A contact value that may be absent. */
public final class ContactData {
    public final Object value;

    public ContactData(Object value) {
        this.value = value;
    }
}
