/*
 * Supplies remote-config work for a ConfigFetchState, and kind decides what. Kind 0 returns the
 * fetch Completable, or an empty one when no fetch is due. Any other kind returns the stored
 * fallback server URL string.
 */
package app.remoteconfig;

import storage.ConfigStore;

import callbacks.ConfigUpdateMapper;
import callbacks.ConfigErrorMapper;

import operators.CompletableCallback;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCache;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;

public final class ConfigFetchSupplier implements Supplier {
    public final int kind;
    public final ConfigFetchState holder;

    public ConfigFetchSupplier(final ConfigFetchState configFetchState, final int i) {
        this.kind = i;
        this.holder = configFetchState;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                final ConfigFetchState state = this.holder;
                final ConfigStore configStore = state.configStore;
                Completable fetch;
                // Fetch at most once per hour, and only when a fetch is flagged as needed
                final long elapsed = System.currentTimeMillis() - configStore.getLastFetchTime();
                // Example: a last fetch 30 minutes ago gives elapsed 1800000, so 3600000 - 1800000
                // > 0 and the empty Completable is returned; a last fetch time later than now
                // gives a negative elapsed and goes on.
                if (elapsed < 0L || 3600000L - elapsed <= 0L) {
                    final String needFetch = state.settings.getString("remoteConfigNeedFetch");
                    // A missing flag counts as needed; any string other than a case-insensitive
                    // "true" counts as not needed.
                    if (needFetch == null || Boolean.parseBoolean(needFetch)) {
                        final ConfigStore store = state.configStore;
                        // Locking on the state makes callers that run at the same time share one
                        // cached fetch instead of each starting their own.
                        synchronized (state) {
                            fetch = state.cachedFetch;
                            if (fetch != null) {
                                return fetch;
                            }
                            final Single single = store.fetch();
                            final ConfigUpdateMapper onSuccess = new ConfigUpdateMapper(state, 16);
                            final Completable completable = new SingleDoOnSuccess<>(single, onSuccess).ignoreElement();
                            final ConfigErrorMapper callback = new ConfigErrorMapper(state, 15);
                            // Errors go to the error callback and are then swallowed, so the
                            // returned Completable always completes.
                            final Completable guarded = new CompletableCallback(completable, callback).onErrorComplete(Functions.alwaysTrue());
                            // CompletableCache subscribes upstream once and replays the result, so
                            // every caller shares one run of the fetch.
                            fetch = new CompletableCache(guarded);
                            state.cachedFetch = fetch;
                            return fetch;
                        }
                    }
                }
                fetch = CompletableEmpty.INSTANCE;
                return fetch;
            }
            default: {
                return this.holder.configStore.getString("fallback_server_urls_v2");
            }
        }
    }
}
