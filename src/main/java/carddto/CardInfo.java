/*
 * Immutable record of a saved card: an id and PSP, plus a nested Card with the type, masked
 * number, expiry state, refund flag and bank id. Getters expose only id and psp, so callers read
 * the nested card's fields directly.
 */
package carddto;

import cardmodel.ExpiryState;

/** A saved bank card and the payment service provider it is stored with. */
public final class CardInfo {
    public final String id;
    public final String psp;
    public final Card card;

    public CardInfo(String id, String psp, Card card) {
        this.id = id;
        this.psp = psp;
        this.card = card;
    }

    public final String getId() {
        return id;
    }

    public final String getPsp() {
        return psp;
    }

    public static final class Card {
        public final String type;
        public final String maskedNumber;
        /**
         * One of VALID, EXPIRING or EXPIRED.
         */
        public final ExpiryState expiryState;
        public final boolean refundable;
        public final String bankId;

        public Card(String type, String maskedNumber, ExpiryState expiryState, boolean refundable, String bankId) {
            this.type = type;
            this.maskedNumber = maskedNumber;
            this.expiryState = expiryState;
            this.refundable = refundable;
            this.bankId = bankId;
        }
    }
}
