package ui;

import app.core.Transition;

/** The slide transitions of offer screens. */
public final class SlideDirection {
    public static final Transition LEFT_TO_RIGHT = Transition.LEFT_TO_RIGHT;

    private SlideDirection() {
    }
}
