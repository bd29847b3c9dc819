/*
 * A screen event that hands its enum type and payload unchanged to ui.UiEvent.
 */
package app.ui.events;

import ui.UiEvent;

public final class ReportEvent
extends UiEvent {
    public ReportEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
