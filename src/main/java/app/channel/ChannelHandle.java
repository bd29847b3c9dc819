package app.channel;

import app.config.AppConfig;

/**
 * A named channel of the registry, bound to the configuration it was created with.
 */
public final class ChannelHandle {
    public final AppConfig config;
    public final String path;

    public ChannelHandle(AppConfig config, String path) {
        this.config = config;
        this.path = path;
    }
}
