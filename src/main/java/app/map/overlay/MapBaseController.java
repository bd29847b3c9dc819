package app.map.overlay;

import api.payment.Channel;

import storage.SettingsStore;

/** A map controller that runs its calls through a deferred runner until the map is ready. */
public abstract class MapBaseController extends BaseMapController {
    public MapBaseController(SettingsStore settingsStore, Channel channel, Callback deferredRunner) {
        super(settingsStore, channel, deferredRunner);
    }

    /** Takes positions from listener's source, or drops the source when listener is null. */
    public final void setSource(SourceListener listener) {
        attachListener(listener);
    }
}
