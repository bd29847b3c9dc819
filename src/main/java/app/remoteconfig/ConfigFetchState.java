/*
 * Holds the state for fetching remote config: a ConfigStore over the client, the settings that
 * flag a needed fetch, and the shared fetch Completable. The constructor flags a stale fetch as
 * needed and then starts a fetch at once through ConfigFetchSupplier kind 0.
 */
package app.remoteconfig;

import storage.ConfigStore;

import app.payments.ConfigClient;

import prefs.SettingsStore;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ConfigFetchState {
    public final ConfigStore configStore;
    public final PublishSubject fetchSignal = PublishSubject.create();
    public final SettingsStore settings;
    /**
     * Read and set only while holding this object's lock in ConfigFetchSupplier; once set, later
     * fetch requests get this same instance.
     */
    public Completable cachedFetch;

    public ConfigFetchState(final ConfigClient configClient, final SettingsStore settings) {
        this.configStore = new ConfigStore(configClient);
        this.settings = settings;
        final long currentTimeMillis = System.currentTimeMillis();
        final long i = this.configStore.getLastFetchTime();
        // Force a fetch when the last one is older than 12 hours or lies in the future
        if (currentTimeMillis - i > 43200000L || currentTimeMillis - i < 0L) {
            settings.putBoolean("remoteConfigNeedFetch", true);
        }
        Completable.defer(new ConfigFetchSupplier(this, 0)).subscribe();
    }
}
