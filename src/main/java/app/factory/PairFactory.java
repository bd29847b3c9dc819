package app.factory;

import app.di.Provider;

import kotlin.Pair;

/** Binding built from two dependencies, fetched anew on each get. */
public final class PairFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final int kind;

    public PairFactory(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (kind == 5) {
            // The address names of the order screens, beside the driver's geocoded place.
            return new suggest.SuggestionMapper((app.format.FormatterContext) first.get(), (services.LocationSource) second.get());
        }
        return new Pair<>(first.get(), second.get());
    }
}
