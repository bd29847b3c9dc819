package settings;

import api.payment.Channel;

import storage.SettingsStore;

/**
 * A yes/no setting kept per channel in a settings store as "true" or "false"; a flag never
 * stored reads as true.
 */
public final class PersistedFlag {
    public final Object store;
    public final Object key;
    public Boolean value;

    public PersistedFlag(SettingsStore store, Channel channel, int kind) {
        this.store = store;
        this.key = channel != null ? "location_visible_" + channel.high + "_" + channel.low : null;
        String stored = store != null && key != null ? store.get((String) key) : null;
        this.value = stored == null ? Boolean.TRUE : Boolean.valueOf(stored);
    }
}
