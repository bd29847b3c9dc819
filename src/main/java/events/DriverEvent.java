package events;

import presenter.UiEvent;

/** An event of the driver main screen, of a DriverEventType, with an optional payload. */
public final class DriverEvent extends UiEvent {
    public DriverEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
