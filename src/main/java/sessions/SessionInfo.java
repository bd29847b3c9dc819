package sessions;

import java.util.List;

/** A session a trace ran in. */
public final class SessionInfo {
    public final String sessionId;

    public SessionInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The sessions as records of a trace, or null when there are none. */
    public static SessionInfo[] toRecords(List<SessionInfo> sessions) {
        return sessions.isEmpty() ? null : sessions.toArray(new SessionInfo[0]);
    }
}
