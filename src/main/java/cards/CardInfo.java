package cards;

import api.payment.Channel;

import payments.ExpiryState;

/** A saved card that can pay: its account channel, its state and its payment token. */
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

        public Source(Channel channel) {
            this.channel = channel;
        }
    }

    public static final class Card {
        public final ExpiryState expiry;
        public final boolean hidden;

        public Card(ExpiryState expiry, boolean hidden) {
            this.expiry = expiry;
            this.hidden = hidden;
        }
    }
}
