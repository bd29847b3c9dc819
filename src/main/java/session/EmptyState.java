package session;

/** The session state before anything is known; each holder gets its own. */
public final class EmptyState {
}
