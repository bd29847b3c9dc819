package cards;

import api.payment.Channel;

import payments.ExpiryState;

/**
 * A saved card that can pay: its account channel and the limits of that source, its state and
 * its payment token.
 */
public final class CardInfo {
    public final Source source;
    public final Card card;
    public final String token;
    public final boolean duplicated;

    public CardInfo(Source source, Card card, String token, boolean duplicated) {
        this.source = source;
        this.card = card;
        this.token = token;
        this.duplicated = duplicated;
    }

    public CardInfo(Source source, Card card, String token) {
        this(source, card, token, false);
    }

    public final String getToken() {
        return token;
    }

    public final boolean isExpired() {
        return card.expiry == ExpiryState.EXPIRED;
    }

    public final boolean isDuplicated() {
        return duplicated;
    }

    public static final class Source {
        public final Channel channel;
        /** The smallest top-up amount, or null for no limit. */
        public final model.Amount minAmount;
        /** What a top-up by this source pays on top, or null for nothing. */
        public final api.payment.TransactionalFee fee;

        public Source(Channel channel, model.Amount minAmount, api.payment.TransactionalFee fee) {
            this.channel = channel;
            this.minAmount = minAmount;
            this.fee = fee;
        }

        public Source(Channel channel) {
            this(channel, null, null);
        }

        public Source(model.Amount minAmount, api.payment.TransactionalFee fee) {
            this(null, minAmount, fee);
        }
    }

    public static final class Card {
        public final ExpiryState expiry;
        public final boolean hidden;
        public final boolean cvvRequired;

        public Card(ExpiryState expiry, boolean hidden, boolean cvvRequired) {
            this.expiry = expiry;
            this.hidden = hidden;
            this.cvvRequired = cvvRequired;
        }

        public Card(ExpiryState expiry, boolean hidden) {
            this(expiry, hidden, false);
        }

        public Card(boolean cvvRequired) {
            this(null, false, cvvRequired);
        }
    }
}
