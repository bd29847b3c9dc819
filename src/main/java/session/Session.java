package session;

/** A phone verification session that a verification request belongs to. */
public interface Session {
}
