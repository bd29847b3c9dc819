/*
 * Holds a single wallet card record in a final field.
 */
package app.cache;

import app.wallet.CardRecord;

public final class CardInfo {
    public final CardRecord card;

    public CardInfo(CardRecord card) {
        this.card = card;
    }
}
