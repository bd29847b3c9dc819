/*
 * A list row for one payment channel, holding its display name and its enabled and visible flags,
 * and telling a list diff whether two rows stand for the same channel and whether what they show
 * has changed.
 */
package app.channels;

import j$.util.Objects;

import api.payment.Channel;

import listitems.ListItem;

public final class ChannelItem extends ListItem {
    public final Channel channel;
    public final boolean enabled;
    public final String name;
    public final boolean visible;

    public ChannelItem(final Channel channel, final String name, final boolean enabled, final boolean visible) {
        this.channel = channel;
        this.name = name;
        this.enabled = enabled;
        this.visible = visible;
    }

    /**
     * Content compares only enabled, visible and name, so a change to any of them redraws the row
     * even when the channel is the same.
     */
    @Override
    public final boolean isSameContent(final ListItem listItem) {
        return listItem instanceof ChannelItem && this.enabled == ((ChannelItem)listItem).enabled && this.visible == ((ChannelItem)listItem).visible && Objects.equals(this.name, ((ChannelItem)listItem).name);
    }

    /**
     * Identity is the channel alone, compared with Objects.equals, so two rows with null channels
     * count as the same item.
     */
    @Override
    public final boolean isSameItem(final ListItem listItem) {
        return listItem instanceof ChannelItem && Objects.equals(this.channel, ((ChannelItem)listItem).channel);
    }
}
