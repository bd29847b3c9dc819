/*
 * Plain value holder implementing ConversationItem: public fields that the getters return
 * directly, filled by CachedItem.refreshSnapshot from a source item. getObservable returns null,
 * so SortedItemList.add never subscribes for a snapshot it is handed.
 */
package app.orders;

import io.reactivex.rxjava3.core.Observable;

import api.payment.Channel;
import app.messages.ConversationItem;

public final class ItemSnapshot implements ConversationItem {

    public long createdTime;
    /**
     * Boxed, so a missing closed time is held as null.
     */
    public Long closedTime;
    public boolean expired;
    public boolean cancelled;
    public Channel itemId;
    public long pickupTime;

    @Override
    public final long getCount() {
        return this.createdTime;
    }

    @Override
    public final Long getTimeOrNull() {
        return this.closedTime;
    }

    @Override
    public final boolean isSelected() {
        return this.expired;
    }

    @Override
    public final boolean isEnabled() {
        return this.cancelled;
    }

    @Override
    public final Observable getObservable() {
        return null;
    }

    @Override
    public final Channel getId() {
        return this.itemId;
    }

    @Override
    public final long getTimestamp() {
        return this.pickupTime;
    }

}
