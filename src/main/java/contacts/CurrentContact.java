package contacts;

/** The contact that the on-the-way popups name in their title and subtitle; null until set. */
public final class CurrentContact {
    private ContactInfo value;

    public ContactInfo current() {
        return value;
    }

    public void set(ContactInfo value) {
        this.value = value;
    }
}
