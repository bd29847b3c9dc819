package callbacks;

import app.remoteconfig.ConfigFetchState;

import io.reactivex.rxjava3.functions.Action;

/** Runs when a remote config fetch ends: forgets the cached fetch so a later one can start. */
public final class ConfigErrorMapper implements Action {
    public final ConfigFetchState state;
    public final int kind;

    public ConfigErrorMapper(ConfigFetchState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void run() {
        synchronized (state) {
            state.cachedFetch = null;
        }
    }
}
