/*
 * Immutable row for one wallet transaction, with equality over all eight fields.
 */
package transactions;

import api.payment.Money;

import app.protobuf.schema.Direction;
import app.protobuf.schema.TransactionCategory;

import api.payment.Channel;

import java.util.Objects;

/** A wallet transaction as listed: its record amount, plain amount, type and record details. */
public final class TransactionItem {
    public final Channel channel;
    public final Money amount;
    public final Money plainAmount;
    public final TransactionType type;
    public final TransactionCategory category;
    public final Direction direction;
    public final long timestamp;
    public final String description;

    public TransactionItem(Channel channel, Money amount, Money plainAmount, TransactionType type,
            TransactionCategory category, Direction direction, long timestamp, String description) {
        this.channel = channel;
        this.amount = amount;
        this.plainAmount = plainAmount;
        this.type = type;
        this.category = category;
        this.direction = direction;
        this.timestamp = timestamp;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TransactionItem)) {
            return false;
        }
        TransactionItem that = (TransactionItem) o;
        // type, category and direction are compared with ==, while the other object fields go
        // through Objects.equals, which treats two nulls as equal.
        return timestamp == that.timestamp && Objects.equals(channel, that.channel)
                && Objects.equals(amount, that.amount) && Objects.equals(plainAmount, that.plainAmount)
                && type == that.type && category == that.category && direction == that.direction
                && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        // Hashes only channel, amount, type and timestamp, which equals also compares, so equal
        // items always get equal hashes. For example, two items that match on those four fields
        // but have different descriptions are unequal yet still hash alike.
        return Objects.hash(channel, amount, type, timestamp);
    }
}
