package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Currency;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/** A wallet transaction, as the items of ItemsResult. */
public final class Transaction extends BaseMessage {
    /** Transactions of one generation are listed together. */
    public Long generation;

    /** The balance after this transaction. */
    public Long balance;

    public Currency currency;

    /** A copy that the session hands out, so its own list stays unchanged. */
    public final Transaction summary() {
        Transaction copy = new Transaction();
        copy.generation = generation;
        copy.balance = balance;
        copy.currency = currency;
        return copy;
    }

    @Override
    public int getId() {
        return 2108;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (generation != null) adapter.writeInt64(2, generation);
        if (balance != null) adapter.writeInt64(3, balance);
        if (currency != null) adapter.writeString(4, currency.name());
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: generation = source.readInt64(); return true;
            case 3: balance = source.readInt64(); return true;
            case 4: currency = Currency.fromCode(source.readString()); return true;
        }
        return false;
    }
}
