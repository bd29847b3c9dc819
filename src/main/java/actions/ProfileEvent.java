/*
 * A UI event typed by ProfileAction, with an optional payload.
 */
package actions;

import ui.UiEvent;

public final class ProfileEvent extends UiEvent {
    public ProfileEvent(ProfileAction type, Object payload) {
        super(type, payload);
    }
}
