package session;

/** A source of the driver's authenticated sessions (see auth.SessionManager). */
public interface SessionSource {
}
