package session;

/** Where a presenter's failed request was made, handed to onError. */
public final class FailureContext {
}
