package model;

import api.payment.Channel;

/** A settings entry of a channel, filed by its id. */
public class SettingsEntry extends entries.IndexEntry {
    public final String id;

    public SettingsEntry(Channel channel, String id) {
        super(channel);
        this.id = id;
    }
}
