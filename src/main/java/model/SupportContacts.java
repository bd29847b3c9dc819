package model;

/** How the driver reaches support. */
public final class SupportContacts {
    public String phone;
    public String email;
}
