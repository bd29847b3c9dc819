package comparators;

import app.channels.ChannelsPresenter;
import app.protobuf.schema.ChannelsDataHolder;

import driver.session.DriverSession;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

/**
 * Puts enabled channels before the others and keeps the order within each group. kind 1 reads the
 * enabled channels from a DriverSession, kind 2 from a ChannelsPresenter's initial selection.
 */
public final class ChannelComparator implements Comparator {
    public final Object owner;
    public final int kind;

    public ChannelComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        Collection enabled = enabled();
        return Boolean.compare(!enabled.contains(a), !enabled.contains(b));
    }

    public final Collection enabled() {
        Collection enabled;
        if (kind == 1) {
            ChannelsDataHolder data = (ChannelsDataHolder) ((DriverSession) owner).channelsData;
            enabled = data != null ? data.enabledChannels : null;
        } else {
            enabled = ((ChannelsPresenter) owner).initialChannels;
        }
        return enabled != null ? enabled : Collections.emptySet();
    }
}
