/*
 * Carries the formatter, currency manager, time syncer and scheduler that the wallet top-up
 * screens are built with; one object serves as both their UI context and their metrics recorder.
 */
package wallet;

import app.format.FormatterContext;

import currency.CurrencyManager;

import io.reactivex.rxjava3.core.Scheduler;

import timesync.TimeSyncer;

/** What the wallet top-up screens are built with. */
public final class WalletTopUpUiContext implements ui.UiContext, metrics.MetricsRecorder {
    public final FormatterContext formatter;
    public final CurrencyManager currencyManager;
    public final TimeSyncer timeSyncer;
    public final Scheduler scheduler;

    /**
     * Stores each argument as given, with no null checks.
     */
    public WalletTopUpUiContext(FormatterContext formatter, CurrencyManager currencyManager, TimeSyncer timeSyncer,
            Scheduler scheduler) {
        this.formatter = formatter;
        this.currencyManager = currencyManager;
        this.timeSyncer = timeSyncer;
        this.scheduler = scheduler;
    }
}
