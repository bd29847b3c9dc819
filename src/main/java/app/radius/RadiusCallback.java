package app.radius;

import app.events.RadiusEvent;
import app.events.RadiusEventType;

/**
 * Sends one radius button event: kind 0 increase pressed, 1 increase released, 2 decrease
 * pressed, 3 decrease released.
 */
public final class RadiusCallback implements Runnable {
    public final RadiusUiState state;
    public final int kind;

    public RadiusCallback(RadiusUiState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Ordinal 0 of RadiusEventType starts the screen, so the buttons take ordinals 1 to 4.
        state.events.onNext(new RadiusEvent(RadiusEventType.values()[kind + 1], null));
    }
}
