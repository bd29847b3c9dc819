package requests;

/** A location request: how often updates are wanted. */
public final class Request {
    public final long intervalMillis;

    public Request(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
