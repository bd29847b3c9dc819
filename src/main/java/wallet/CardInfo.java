package wallet;

/** A saved card chosen for a wallet top-up, with what paying by it needs. */
public final class CardInfo extends card.CardInfo {
    public final Card card;

    public CardInfo(Source source, Card card) {
        super(source);
        this.card = card;
    }

    public static final class Card {
        public final boolean cvvRequired;

        public Card(boolean cvvRequired) {
            this.cvvRequired = cvvRequired;
        }
    }
}
