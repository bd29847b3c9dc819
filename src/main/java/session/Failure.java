package session;

/** What went wrong in a presenter's request, handed to onError. */
public final class Failure {
}
