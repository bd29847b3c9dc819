/*
 * Profile screen event pairing a ProfileEventType with an untyped payload.
 */
package app.events;

import app.ui.UiEvent;

public final class ProfileEvent extends UiEvent {
    public ProfileEvent(ProfileEventType type, Object payload) {
        super(type, payload);
    }
}
