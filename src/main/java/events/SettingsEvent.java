/*
 * A UiEvent restricted to SettingsEventType types, with an untyped payload stored unchanged.
 */
package events;

import ui.UiEvent;

public final class SettingsEvent extends UiEvent {
    public SettingsEvent(SettingsEventType type, Object payload) {
        super(type, payload);
    }
}
