/*
 * Supplies long sort keys, chosen by kind: an entry's timestamp, a negated message timestamp, the
 * start of a day header read from a Balance's first element, or an order deadline.
 */
package app.tracker;

import app.orderlist.DayHeaderItem;
import app.orderlist.OrderTimerItem;

import app.store.StoredEntry;

import app.util.Balance;

import chat.MessageDiffItem;

import java.util.function.ToLongFunction;

public final class TimestampExtractor implements ToLongFunction {

    public final int kind;

    public TimestampExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(Object item) {
        switch (kind) {
            case 0: return ((StoredEntry) item).timestamp;
            // Negating reverses the order under an ascending sort: timestamp 200 becomes -200 and
            // sorts ahead of 100, which becomes -100.
            case 1: return -((MessageDiffItem) item).timestamp;
            case 2: return ((DayHeaderItem)((Balance) item).first).startMillis;
            default: return ((OrderTimerItem) item).deadline;
        }
    }
}
