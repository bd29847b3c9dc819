package model;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import app.wallet.Currency;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/**
 * An amount in minor units of a currency, as the wallet reports limits. On the wire (a card's
 * smallest top-up) message 2312, its currency by code (id and field numbers chosen: no line of
 * the source names them).
 */
public final class Amount extends BaseMessage {
    public Long amount;
    public Currency currency;

    public Amount() {
    }

    public Amount(Long amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public int getId() {
        return 2312;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (amount != null) adapter.writeInt64(2, amount);
        if (currency != null && currency.code != null) adapter.writeString(3, currency.code);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: amount = source.readInt64(); return true;
            case 3: currency = new Currency(source.readString()); return true;
        }
        return false;
    }
}
