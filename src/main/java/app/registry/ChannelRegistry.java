/*
 * Creates a ChannelHandle for a path on first request and returns the same one afterwards; every
 * handle is built with the registry's config.
 */
package app.registry;

import app.channel.ChannelHandle;
import app.config.AppConfig;

import android.content.Context;

import java.util.HashMap;

// Caches one channel handle per path.
public final class ChannelRegistry {
    public final AppConfig config;
    public final HashMap channels = new HashMap();

    public ChannelRegistry(Context context, AppConfig config) {
        this.config = config;
    }

    /**
     * Synchronized so that two threads asking for the same new path cannot both create a handle. A
     * null path is a legal HashMap key and gets its own handle.
     */
    public final synchronized ChannelHandle getChannel(String path) {
        if (this.channels.containsKey(path)) {
            return (ChannelHandle) this.channels.get(path);
        }

        this.channels.put(path, new ChannelHandle(this.config, path));
        return (ChannelHandle) this.channels.get(path);
    }
}
