/*
 * Wraps a ConversationItem and answers every getter except getObservable from an ItemSnapshot
 * copied from the source. Because a SortedItemList stores these wrappers and its comparator reads
 * values through them, an item's sort keys stay as they were at the last snapshot even if the
 * source changes. refreshSnapshot re-reads the source. SortedItemList keeps the subscription to
 * the source's observable in subscription and disposes it on removal or clear.
 */
package app.orders;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import api.payment.Channel;
import app.messages.ConversationItem;

public final class CachedItem implements ConversationItem {

    public final ConversationItem source;
    /**
     * Set by SortedItemList.add only when the source has an observable, so it stays null
     * otherwise; disposed by remove and clear.
     */
    public Disposable subscription;
    public ItemSnapshot snapshot;

    public CachedItem(SortedItemList itemList, ConversationItem source) {
        this.source = source;
        this.refreshSnapshot();
    }

    /**
     * All fields are filled on a fresh object before it is assigned, so the getters keep reading
     * the previous snapshot until the new one is complete.
     */
    public final void refreshSnapshot() {
        ItemSnapshot snapshot = new ItemSnapshot();
        snapshot.itemId = this.source.getId();
        snapshot.createdTime = this.source.getCount();
        snapshot.closedTime = this.source.getTimeOrNull();
        snapshot.pickupTime = this.source.getTimestamp();
        snapshot.cancelled = this.source.isEnabled();
        snapshot.expired = this.source.isSelected();
        this.snapshot = snapshot;
    }

    @Override
    public final long getCount() {
        return this.snapshot.createdTime;
    }

    @Override
    public final Long getTimeOrNull() {
        return this.snapshot.closedTime;
    }

    @Override
    public final boolean isSelected() {
        return this.snapshot.expired;
    }

    @Override
    public final boolean isEnabled() {
        return this.snapshot.cancelled;
    }

    @Override
    public final Observable getObservable() {
        return this.source.getObservable();
    }

    @Override
    public final Channel getId() {
        return this.snapshot.itemId;
    }

    @Override
    public final long getTimestamp() {
        return this.snapshot.pickupTime;
    }
}
