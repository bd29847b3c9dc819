package callbacks;

import app.remoteconfig.ConfigFetchState;

import io.reactivex.rxjava3.functions.Consumer;

/** After a successful remote config fetch: clears the need-fetch flag and signals the result. */
public final class ConfigUpdateMapper implements Consumer {
    public final ConfigFetchState state;
    public final int kind;

    public ConfigUpdateMapper(ConfigFetchState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        state.settings.putBoolean("remoteConfigNeedFetch", false);
        state.fetchSignal.onNext(result);
    }
}
