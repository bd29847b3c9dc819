/*
 * Card info with nested details; Details carries only the card number string.
 */
package app.cards;

public final class CardInfo {
    public final Details details;

    public CardInfo(Details details) {
        this.details = details;
    }

    public static final class Details {
        public final String number;

        public Details(String number) {
            this.number = number;
        }
    }
}
