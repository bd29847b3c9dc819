/*
 * Kinds of identity, phone or email, with integer codes 1 and 2.
 */
package api.payment;

public enum IdentityType {
    PHONE(1),
    EMAIL(2);

    IdentityType(int code) { this.code = code; }

    public final int code;
}
