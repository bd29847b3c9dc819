package holder;

import base.ScreenComponent;

/** Holds the driver's session, through which requests are sent. */
public final class SessionHolder implements app.bus.EventBus {
    public final ScreenComponent session;

    public SessionHolder(ScreenComponent session) {
        this.session = session;
    }
}
