package app.factory;

import app.di.Provider;

import kotlin.Triple;

/** Binding built from three dependencies, fetched anew on each get. */
public final class TripleFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int kind;

    public TripleFactory(Provider first, Provider second, Provider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (kind == 15) {
            // The driver's geocoded location: the API client's tracker and the geocoder.
            return new app.orders3.StateStore((platform.ApiClient) first.get(), (fallback.PriceSource) second.get());
        }
        return new Triple<>(first.get(), second.get(), third.get());
    }
}
