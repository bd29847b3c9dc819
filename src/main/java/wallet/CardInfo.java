package wallet;

/** A saved card chosen for a wallet top-up, with what paying by it needs. */
public final class CardInfo extends card.CardInfo {
    public final Card card;
    /** The card's payment token. */
    public final String token;

    public CardInfo(Source source, Card card, String token) {
        super(source);
        this.card = card;
        this.token = token;
    }

    public final String getToken() {
        return token;
    }

    public static final class Card {
        public final boolean cvvRequired;

        public Card(boolean cvvRequired) {
            this.cvvRequired = cvvRequired;
        }
    }
}
