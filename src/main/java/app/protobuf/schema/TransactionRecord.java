/*
 * A plain holder of a transaction's channel, category, direction, amount, currency, time and
 * description, with no encoding.
 */
package app.protobuf.schema;

import api.payment.Channel;
import api.payment.Currency;

public final class TransactionRecord {
    public Channel channel;

    public TransactionCategory category;

    public Direction direction;

    public Long amount;

    public Currency currency;

    public long timestamp;

    public String description;
}
