package locations;

import app.core.RequestFactory;
import app.core.RequestParams;
import app.core.Settings;
import app.location.LocationRequestFactory;

import requests.Config;
import requests.Request;

/**
 * A location request factory that keeps the settings applied to it; a request made without
 * parameters uses the latest settings' parameters, if they are RequestParams.
 */
public abstract class DefaultLocationRequestFactory implements RequestFactory, LocationRequestFactory {
    public final Config config;
    public Settings settings;

    public DefaultLocationRequestFactory(Config config) {
        this.config = config;
    }

    @Override
    public final void applySettings(Settings settings) {
        this.settings = settings;
    }

    @Override
    public final Config getConfig() {
        return config;
    }

    public final Request createRequest() {
        return createRequest(settings instanceof RequestParams ? (RequestParams) settings : null);
    }
}
