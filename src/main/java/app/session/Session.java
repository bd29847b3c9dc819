package app.session;

/**
 * The signed-in session a screen works in.
 */
public interface Session {
}
