package card;

/** A saved card offered for a top-up, with the limits of its source. */
public class CardInfo {
    public final Source source;

    public CardInfo(Source source) {
        this.source = source;
    }

    public static final class Source {
        /** The smallest top-up amount in minor units, or null for no limit. */
        public final Long minAmount;

        public Source(Long minAmount) {
            this.minAmount = minAmount;
        }
    }
}
