/*
 * Keeps ConversationItems sorted by the comparator, storing each one as a CachedItem so that
 * comparisons read snapshotted values. add finds the slot by binary search, inserts the item
 * there, and subscribes to the item's observable when it has one; clear and both removes dispose
 * those subscriptions. get and the index-based remove return the original source items, not the
 * wrappers.
 */
package app.orders;

import profile.ActionDispatcher;
import app.helpers.HashUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.messages.ConversationItem;

public final class SortedItemList extends AbstractList {

    public final Comparator comparator;
    public final PublishSubject changes = PublishSubject.create();
    public final ArrayList entries = new ArrayList();

    public SortedItemList(OrderComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final boolean add(Object obj) {
        ConversationItem conversationItem = (ConversationItem) obj;
        CachedItem cachedItem = new CachedItem(this, conversationItem);
        // Example: stored keys [1,3,5] and a new key 4 make binarySearch return -3 (insertion
        // point 2), so i becomes 2 and the item lands between 3 and 5. An equal key returns one
        // matching index, and inserting there keeps the order, so duplicates are allowed.
        int i = indexOf(cachedItem);
        if (i < 0) {
            // binary search returns -(insertion point) - 1 when not found
            i = -(i + 1);
        }
        this.entries.add(i, cachedItem);

        Observable observable = conversationItem.getObservable();
        if (observable != null) {
            // The subscription is stored on the entry so remove and clear can dispose it;
            // ActionDispatcher receives this list and the entry.
            Object obj2 = observable.subscribe(new ActionDispatcher(7, this, cachedItem));
            cachedItem.subscription = ((Disposable) obj2);
        }
        return true;
    }

    @Override
    public final void clear() {
        // Every stored subscription is disposed before the entries are dropped, so no source stays
        // subscribed after clear.
        ArrayList entriesList = this.entries;
        for (CachedItem cachedItem : (List<CachedItem>) entriesList) {
            HashUtils.dispose(cachedItem.subscription);
        }
        entriesList.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final Object get(int i) {
        CachedItem cachedItem = (CachedItem) this.entries.get(i);
        // Unwraps the CachedItem; the null check covers a null slot in entries.
        return cachedItem != null ? cachedItem.source : null;
    }

    @Override
    public final int indexOf(Object obj) {
        // Requires entries to be sorted by comparator, which add maintains; contains and both
        // removes depend on it. A match means the comparator returned 0, not identity or equals.
        return Collections.binarySearch(this.entries, (ConversationItem) obj, this.comparator);
    }

    @Override
    public final Object remove(int i) {
        ArrayList entries = this.entries;
        Object obj = entries.remove(i);
        CachedItem cachedItem = (CachedItem) obj;
        ConversationItem conversationItem2 = null;
        if (cachedItem != null) {
            Disposable disposable = cachedItem.subscription;
            HashUtils.dispose(disposable);
            conversationItem2 = cachedItem.source;
        }
        return conversationItem2;
    }

    @Override
    public final int size() {
        return this.entries.size();
    }

    /**
     * Removes one element that compares equal, not necessarily the same object; returns false when
     * no element does.
     */
    @Override
    public final boolean remove(Object obj) {
        int i = indexOf((ConversationItem) obj);
        Integer valueOf = null;
        if (i >= 0) {
            ArrayList entries = this.entries;
            Object obj2 = entries.remove(i);
            CachedItem cachedItem = (CachedItem) obj2;
            ConversationItem conversationItem2 = null;
            if (cachedItem != null) {
                Disposable disposable = cachedItem.subscription;
                HashUtils.dispose(disposable);
                conversationItem2 = cachedItem.source;
            }
            if (conversationItem2 != null) {
                valueOf = Integer.valueOf(i);
            }
        }
        return valueOf != null;
    }
}
