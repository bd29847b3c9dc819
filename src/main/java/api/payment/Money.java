/*
 * An amount with its currency, each optional, written as int64 field 2 and string field 3. It can
 * be built from a Transaction or a TransactionRecord, copied, and compared by value.
 */
package api.payment;

import app.protobuf.schema.Transaction;

import app.messaging.ProtoAdapter;
import app.protobuf.schema.TransactionRecord;

import common.ExtensionRegistry;

import java.io.IOException;
import java.util.Objects;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * An amount in minor units (cents) of a currency.
 */
public final class Money extends BaseMessage {

    public Long amount;
    public Currency currency;

    public Money() {
    }

    public Money(Long amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public Money(Transaction transaction) {
        // Takes amount and currency straight from the transaction's fields.
        this(transaction.amount, transaction.currency);
    }

    public Money(TransactionRecord record) {
        this(record.amount, record.currency);
    }

    public Money copy() {
        return new Money(amount, currency);
    }

    @Override
    public int getId() {
        return 2002;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (amount != null) adapter.writeInt64(2, amount);
        // The currency goes out as its constant name and comes back through Currency.fromCode, so
        // the two must agree for a value to round-trip.
        if (currency != null) adapter.writeString(3, currency.name());
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: amount = source.readInt64(); return true;
            case 3: currency = Currency.fromCode(source.readString()); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(amount, 2, "amount");
        writer.field(currency, 3, "currency");
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals lets two null amounts match, and currencies are compared with ==.
        return o instanceof Money && Objects.equals(((Money) o).amount, amount) && ((Money) o).currency == currency;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the two methods consistent.
        return Objects.hash(amount, currency);
    }
}
