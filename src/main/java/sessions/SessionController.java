package sessions;

import driver.session.DriverSession;

/** The controller of one driver session; the session keeps the one it made. */
public final class SessionController {
    public final DriverSession session;

    public SessionController(DriverSession session) {
        this.session = session;
    }
}
