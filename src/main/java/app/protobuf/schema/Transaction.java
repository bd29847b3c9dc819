/*
 * Message 2108 represents one wallet transaction and builds on OrderEntry, from which it takes id.
 * summary() makes a copy field by field. writeFields and readField map the members to tags 2 to
 * 10; currency travels as its name and the two enums as ordinals.
 */
package app.protobuf.schema;

import api.payment.Currency;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/** A wallet transaction, as the items of ItemsResult: what it was, its amount and time, and the balance after it. */
public final class Transaction extends OrderEntry {
    /**
     * This is a primitive, so unlike the other numbers it is always present, and writeFields sends
     * it even when it is 0.
     */
    public long time;
    public Long amount;
    public api.PaymentType paymentType;
    public api.TransactionType type;
    public String description;

    /** Transactions of one generation are listed together. */
    public Long generation;

    /** The balance after this transaction. */
    public Long balance;

    public Currency currency;

    /** A copy that the session hands out, so its own list stays unchanged. */
    public final Transaction summary() {
        // Fields are assigned one by one, so the copy refers to the same objects, such as
        // currency, as the original.
        Transaction copy = new Transaction();
        copy.generation = generation;
        copy.balance = balance;
        copy.currency = currency;
        copy.id = id;
        copy.time = time;
        copy.amount = amount;
        copy.paymentType = paymentType;
        copy.type = type;
        copy.description = description;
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
        // currency goes out as name() and comes back through Currency.fromCode, so a round trip
        // needs fromCode to accept what name() gives.
        if (currency != null) adapter.writeString(4, currency.name());
        if (id != null) adapter.writeString(5, id);
        // There is no guard here: time is written on every call, 0 included.
        adapter.writeInt64(6, time);
        if (amount != null) adapter.writeInt64(7, amount);
        // Enums go out as ordinals, so reordering the constants of PaymentType or TransactionType
        // changes the value a reader gets.
        if (paymentType != null) adapter.writeEnum(8, paymentType.ordinal());
        if (type != null) adapter.writeEnum(9, type.ordinal());
        if (description != null) adapter.writeString(10, description);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: generation = source.readInt64(); return true;
            case 3: balance = source.readInt64(); return true;
            case 4: currency = Currency.fromCode(source.readString()); return true;
            case 5: id = source.readString(); return true;
            case 6: time = source.readInt64(); return true;
            case 7: amount = source.readInt64(); return true;
            case 8: paymentType = source.readEnum(api.PaymentType.values(), paymentType); return true;
            case 9: type = source.readEnum(api.TransactionType.values(), type); return true;
            case 10: description = source.readString(); return true;
        }
        // Other tags return false and are not consumed.
        return false;
    }
}
