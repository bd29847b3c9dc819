/*
 * Keeps timed entries that are strictly older than a fixed threshold; both kinds apply the same
 * test, and and, or and negate go through the library defaults.
 */
package app.chat.state;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import messaging.TimedEntry;

public final class TimestampPredicate implements Predicate {
    public final int filterKind;
    /**
     * Compared with each entry's time field, so it must use the same units as that field.
     */
    public final long threshold;

    /**
     * Any int kind is accepted, since every value runs the same test.
     */
    public TimestampPredicate(int filterKind, long threshold) {
        this.filterKind = filterKind;
        this.threshold = threshold;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        int filterKind = this.filterKind;
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        switch (filterKind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        int filterKind = this.filterKind;
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object item) {
        // Strictly earlier times pass: with threshold 1000, time 999 gives true and time 1000
        // gives false.
        switch (filterKind) {
            case 0:
                return this.threshold > ((TimedEntry) item).time;
            default:
                return this.threshold > ((TimedEntry) item).time;
        }
    }
}
