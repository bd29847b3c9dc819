package app.lifecycle;

/**
 * A call made while no activity was attached, replayed by ActivityTracker on the next attach.
 */
public final class PendingCall {
    public final Object first;
    public final Object second;
    public final Object third;

    public PendingCall(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
