package app.rx.rate;

/**
 * One recorded use: the amount taken at a time. active stays true while it counts.
 */
public final class RateSlot {
    public long time;
    public long amount;
    public boolean active;
}
