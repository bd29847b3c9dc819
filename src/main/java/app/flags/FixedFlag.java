/*
 * A flag source whose answers are fixed by the value given at construction. Value 0 reports
 * enabled, value 1 reports active and selects ACTIVE, and every other value reports neither; it is
 * never pending.
 */
package app.flags;

import flagapi.FlagSource;
import flagapi.FlagChoice;

import flagimpl.DefaultFlag;

public final class FixedFlag implements FlagSource {
    public final int value;

    public FixedFlag(int value) {
        this.value = value;
    }

    @Override
    public boolean isEnabled() {
        switch (value) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isActive() {
        switch (value) {
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isPending() {
        return false;
    }

    /**
     * The argument n is ignored; any value other than 1 yields FlagChoice.DEFAULT.
     */
    @Override
    public FlagChoice select(int n) {
        DefaultFlag defaultChoice = FlagChoice.DEFAULT;
        switch (value) {
            case 1:
                return FlagChoice.ACTIVE;
            default:
                return defaultChoice;
        }
    }
}
