/*
 * Holds a flag's choice as a boolean: true active, false default.
 */
package flagimpl;

import flagapi.FlagChoice;

public final class DefaultFlag implements FlagChoice {
    public final boolean active;

    public DefaultFlag(boolean active) {
        this.active = active;
    }
}
