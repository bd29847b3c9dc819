package platform;

/** A chat session held by a presenter. */
public interface Session {
}
