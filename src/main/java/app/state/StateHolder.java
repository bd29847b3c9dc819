package app.state;

/** The session's state holder; the session controller only keeps it. */
public final class StateHolder {
}
