package navigation;

import app.core.TransitionDirection;

/** The pending transition of a screen switcher. */
public final class NavigationState {
    public TransitionDirection direction;
}
