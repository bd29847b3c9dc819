package app.config;

import app.rx.rate.RateCounter;

/**
 * The two rate counters of a throttler: one weighted by task priority, one counting tasks. The
 * unit counter sits in a holder whose target is the RateCounter.
 */
public final class ConfigStore {
    public final RateCounter weightedCounter;
    public final Object unitCounterHolder;

    public ConfigStore(RateCounter weightedCounter, Object unitCounterHolder) {
        this.weightedCounter = weightedCounter;
        this.unitCounterHolder = unitCounterHolder;
    }
}
