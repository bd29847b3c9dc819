/*
 * Exposes a DriverSession-backed SessionHandler through SessionControls and CoreControls, adding
 * no members.
 */
package app.orders.di;

import app.api.SessionHandler;
import app.controls.SessionControls;
import app.core.CoreControls;
import driver.session.DriverSession;

public final class CoreHandler extends SessionHandler implements SessionControls, CoreControls {
    public CoreHandler(DriverSession session) {
        super(session);
    }
}
