package app.ui.events;

import app.protobuf.schema.ChannelInfo;

import java.util.List;
import java.util.Set;

/**
 * Holds a ChannelInfo, a List and a Set as final references, stored exactly as passed, without
 * copying.
 */
public final class FilterState {
    public final List stops;
    public final Set tags;
    public final ChannelInfo address;

    public FilterState(ChannelInfo channelInfo, List list, Set set) {
        this.address = channelInfo;
        this.stops = list;
        this.tags = set;
    }
}
