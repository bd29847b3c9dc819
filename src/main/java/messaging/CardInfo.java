package messaging;

import model.TrackedItem;

/** A stored card as the message store files it: its item, the group it is listed in, its details. */
public final class CardInfo {
    public final TrackedItem item;
    public final String group;
    public final Object details;

    public CardInfo(TrackedItem item, String group, Object details) {
        this.item = item;
        this.group = group;
        this.details = details;
    }

    public final String groupKey() {
        return group;
    }

    public final Object details() {
        return details;
    }
}
