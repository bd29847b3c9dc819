package card;

/** A saved card offered for a top-up, with the limits of its source. */
public class CardInfo {
    public final Source source;

    public CardInfo(Source source) {
        this.source = source;
    }

    public static final class Source {
        /** The smallest top-up amount, or null for no limit. */
        public final model.Amount minAmount;
        /** What a top-up by this source pays on top, or null for nothing. */
        public final api.payment.TransactionalFee fee;

        public Source(model.Amount minAmount, api.payment.TransactionalFee fee) {
            this.minAmount = minAmount;
            this.fee = fee;
        }
    }
}
