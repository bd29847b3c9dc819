/*
 * Licence screen event: a LicenseEventType and its payload, handed to UiEvent.
 */
package app.screenevents;

import app.ui.UiEvent;

public final class LicenseEvent extends UiEvent {
    public LicenseEvent(LicenseEventType type, Object payload) {
        super(type, payload);
    }
}
