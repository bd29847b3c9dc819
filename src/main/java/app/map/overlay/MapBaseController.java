package app.map.overlay;

import api.payment.Channel;

import storage.SettingsStore;

/** A map controller that runs its calls through a deferred runner until the map is ready. */
public abstract class MapBaseController extends BaseMapController {
    public MapBaseController(SettingsStore settingsStore, Channel channel, Callback deferredRunner) {
        super(settingsStore, channel, deferredRunner);
    }
}
