package app.rx.rate;

import java.util.ArrayDeque;

/**
 * Sliding-window counter: at most limit units within window milliseconds. Callers add slots and
 * raise count themselves after delayFor has returned 0.
 */
public final class RateCounter {
    public final long limit;
    public final long window;
    public final ArrayDeque<RateSlot> slots = new ArrayDeque<>();
    public int count;

    public RateCounter(long limit, long window) {
        this.limit = limit;
        this.window = window;
    }

    /**
     * Milliseconds to wait before amount more units fit at now: 0 when they fit at once, -1 when
     * amount exceeds the limit.
     */
    public final long delayFor(long amount, long now) {
        while (!slots.isEmpty() && slots.peekFirst().time + window <= now) {
            count -= (int) slots.pollFirst().amount;
        }
        if (amount > limit) {
            return -1L;
        }
        long excess = count + amount - limit;
        if (excess <= 0) {
            return 0L;
        }
        for (RateSlot slot : slots) {
            excess -= slot.amount;
            if (excess <= 0) {
                return slot.time + window - now;
            }
        }
        return window;
    }
}
