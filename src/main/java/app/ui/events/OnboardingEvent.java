package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for onboarding events, passing type and payload through.
 */
public final class OnboardingEvent
extends UiEvent {
    public OnboardingEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
