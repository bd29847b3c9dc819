package sessions;

/** The app component that makes session ids; looked up by class through ComponentApp. */
public class SessionIdGenerator {
}
