package model;

import api.payment.Channel;

/** A settings entry of a channel, filed by its id. */
public final class SettingsEntry {
    public final Channel channel;
    public final String id;

    public SettingsEntry(Channel channel, String id) {
        this.channel = channel;
        this.id = id;
    }
}
