/*
 * Outcomes of checking an identity code, each tied to a fixed integer code from 1 to 6.
 */
package api.payment;

public enum IdentityCheckResult {
    SUCCEEDED(1),
    CODE_DOES_NOT_MATCH(2),
    CODE_IS_EXPIRED(3),
    TOO_MANY_ATTEMPTS(4),
    CODE_NOT_FOUND(5),
    INVALID_IDENTITY(6);

    IdentityCheckResult(int code) { this.code = code; }

    public final int code;
}
