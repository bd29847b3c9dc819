package app.tripdetails;

import java.util.function.Consumer;

/** The presenter's map work by kind; RouteMapUpdater does it. */
public final class TripDetailsConsumer implements Consumer<Object> {
    public final RouteMapUpdater updater;

    public TripDetailsConsumer(TripDetailsPresenter owner, int kind) {
        this.updater = new RouteMapUpdater(owner, kind);
    }

    @Override
    public final void accept(Object value) {
        updater.accept(value);
    }
}
