package modules;

import time.Clock;

/** Provides the clock to screens. */
public final class ClockModule {
    public final Clock clock;

    public ClockModule(Clock clock) {
        this.clock = clock;
    }

    public Clock clock() {
        return clock;
    }
}
