package remote;

/** The remote service that payment method updates are sent to: the session's API (SessionHandler). */
public interface UpdateRepository {
}
