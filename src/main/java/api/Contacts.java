/*
 * Immutable pair of email and phone; neither value is checked for null.
 */
package api;

/** A driver's contact details. */
public final class Contacts {
    public final String email;
    public final String phone;

    public Contacts(String email, String phone) {
        this.email = email;
        this.phone = phone;
    }
}
