package app.ui.events;

import java.util.List;

import ordertracking.TrackingType;

/**
 * Pairs a List of items with a TrackingType provider, keeping the list reference as passed.
 */
public final class ListWithLabel {
    public final List items;
    public final TrackingType provider;

    public ListWithLabel(List list, TrackingType trackingType) {
        this.items = list;
        this.provider = trackingType;
    }
}
