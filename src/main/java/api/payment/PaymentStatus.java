/*
 * Payment states, each tied to the integer code used on the wire; fromCode turns a code back into
 * its constant by scanning every value.
 */
package api.payment;

public enum PaymentStatus {
    PAID(1),
    PROCESSING(2),
    REJECTED(3),
    OBSOLETE_NO_FUNDS(10),
    AUTHORIZED(11),
    AUTHORIZED_VOIDED(12),
    REFUNDED(13),
    PROCESSING_3DS(14),
    VALIDATING_3DS(15);

    PaymentStatus(int code) { this.code = code; }

    public final int code;

    public static PaymentStatus fromCode(int code) {
        for (PaymentStatus e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        // A code with no constant, such as 4, gives null; Route stores that null, so the status is
        // then left out when it writes.
        return null;
    }
}
