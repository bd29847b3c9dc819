/*
 * Profile edit screen event pairing a ProfileEditEventType with an untyped payload.
 */
package app.events;

import app.ui.UiEvent;

public final class ProfileEditEvent extends UiEvent {
    public ProfileEditEvent(ProfileEditEventType type, Object payload) {
        super(type, payload);
    }
}
