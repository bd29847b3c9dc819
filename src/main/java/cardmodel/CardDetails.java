/*
 * Immutable wrapper around a card's billing CardStatus, set once by the constructor.
 */
package cardmodel;

import billing.CardStatus;

public final class CardDetails {
    public final CardStatus status;

    public CardDetails(CardStatus status) {
        this.status = status;
    }
}
