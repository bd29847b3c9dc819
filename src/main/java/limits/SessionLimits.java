package limits;

/** How many custom exception events a session keeps and how many finished sessions are kept. */
public final class SessionLimits {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessions;

    public SessionLimits(int maxCustomExceptionEvents, int maxCompleteSessions) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessions = maxCompleteSessions;
    }
}
