package api;

/** Changes the driver's contacts; a null value is left unchanged. */
public final class ContactsUpdateRequest {
    public String email;
    public String phone;
}
