/*
 * Immutable row model for the card picker: three text fields for the card and its PSP, an id, and
 * five display flags, all set once in the constructor. Unlike CardOption, it holds the card's
 * fields directly instead of a nested CardInfo, and it adds the expired and hasRefund flags.
 */
package cardlist;

/** A row of the card picker. */
public final class CardItem {
    public final String id;
    public final String cardType;
    public final String maskedNumber;
    public final String psp;
    public final boolean selected;
    public final boolean duplicated;
    public final boolean notMyBank;
    public final boolean expired;
    public final boolean hasRefund;

    public CardItem(String id, String cardType, String maskedNumber, String psp, boolean selected, boolean duplicated,
            boolean notMyBank, boolean expired, boolean hasRefund) {
        this.id = id;
        this.cardType = cardType;
        this.maskedNumber = maskedNumber;
        this.psp = psp;
        this.selected = selected;
        this.duplicated = duplicated;
        this.notMyBank = notMyBank;
        this.expired = expired;
        this.hasRefund = hasRefund;
    }
}
