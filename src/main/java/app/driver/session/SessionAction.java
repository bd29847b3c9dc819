package app.driver.session;

import driver.session.DriverSession;
import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when a settings update of the session ends: the update is no longer pending.
 */
public final class SessionAction implements Action {
    public final DriverSession session;
    public final int kind;

    public SessionAction(DriverSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void run() {
        session.pendingUpdate = null;
    }
}
