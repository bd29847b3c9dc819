package app.api;

import app.network.ApiClient;

import java.util.function.Supplier;

/**
 * Creates API clients from the given source; each call asks the source again.
 */
public final class ApiFactoryImpl implements ApiFactory {
    public final Supplier<ApiClient> source;

    public ApiFactoryImpl(Supplier<ApiClient> source) {
        this.source = source;
    }

    @Override
    public final ApiClient createClient() {
        return source.get();
    }
}
