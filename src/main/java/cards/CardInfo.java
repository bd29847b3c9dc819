package cards;

import api.payment.Channel;

import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import payments.ExpiryState;
import proto.ProtoReader;

/**
 * A saved card that can pay: its account channel and the limits of that source, its state and
 * its payment token. As the server lists it (in CardList), message 2261 (id chosen: no line of the
 * source names it): the channel, the expiry, hidden, whether it needs its CVV, the token, and the
 * source's smallest top-up and fee.
 */
public class CardInfo extends api.payment.BaseMessage implements CardRecord {
    public Source source;
    public Card card;
    public String token;
    public final boolean duplicated;

    public CardInfo() {
        this(null, new Card(null, false, false), null, false);
    }

    public CardInfo(Source source, Card card, String token, boolean duplicated) {
        this.source = source;
        this.card = card;
        this.token = token;
        this.duplicated = duplicated;
    }

    public CardInfo(Source source, Card card, String token) {
        this(source, card, token, false);
    }

    @Override
    public int getId() {
        return 2261;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (source != null && source.channel != null) adapter.writeNestedMessage(2, full, full ? Channel.class : null, source.channel);
        if (card.expiry != null) adapter.writeInt32(3, card.expiry.ordinal());
        adapter.writeBool(4, card.hidden);
        adapter.writeBool(5, card.cvvRequired);
        if (token != null) adapter.writeString(6, token);
        // Fields 7 and 8 chosen: no line of the source numbers them.
        if (source != null && source.minAmount != null) adapter.writeNestedMessage(7, full, null, source.minAmount);
        if (source != null && source.fee != null) adapter.writeNestedMessage(8, full, null, source.fee);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: source().channel = (Channel) source.readMessage(registry); return true;
            case 3: card = new Card(source.readEnum(ExpiryState.values(), card.expiry), card.hidden, card.cvvRequired); return true;
            case 4: card = new Card(card.expiry, source.readBool(), card.cvvRequired); return true;
            case 5: card = new Card(card.expiry, card.hidden, source.readBool()); return true;
            case 6: token = source.readString(); return true;
            case 7: source().minAmount = (model.Amount) source.readMessage(registry); return true;
            case 8: source().fee = (api.payment.TransactionalFee) source.readMessage(registry); return true;
        }
        return false;
    }

    private Source source() {
        if (source == null) source = new Source(null);
        return source;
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
        public Channel channel;
        /** The smallest top-up amount, or null for no limit. */
        public model.Amount minAmount;
        /** What a top-up by this source pays on top, or null for nothing. */
        public api.payment.TransactionalFee fee;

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
