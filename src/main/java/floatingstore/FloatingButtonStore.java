package floatingstore;

import floating.FloatingButtonSettings;

/** Holds whether the floating button is switched on. */
public final class FloatingButtonStore implements FloatingButtonSettings {
    public boolean enabled;
}
