package component;

/** Holds the current session. */
public final class SessionHolder {
    public Object session;
}
