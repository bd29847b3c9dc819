package app.rx;

import io.reactivex.rxjava3.functions.Consumer;

import app.settings.AppSettings;
import app.util.Clock;

/**
 * Receives Long values, such as arrival times, and hands each to onValue. The handler and the
 * clock are kept for subclasses that post or compare times.
 */
public abstract class BaseSubscriber implements Consumer<Long> {
    public final AppSettings handler;
    public final Clock clock;

    public BaseSubscriber(AppSettings handler, Clock clock) {
        this.handler = handler;
        this.clock = clock;
    }

    @Override
    public final void accept(Long value) {
        onValue(value);
    }

    public abstract void onValue(Long value);
}
