/*
 * Keeps cards and their details in several maps keyed by item id, channel or group, each paired
 * with a publish subject that receives the changed state. MessageStoreAction performs the inserts
 * and removals. The two static helpers here maintain the grouped maps, where each group key maps
 * to a set of cards, and they emit the whole collection of groups after every change.
 */
package app.chat.state;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import messaging.CardInfo;

import repository.MessageRepository;

public final class MessageStore implements MessageRepository, messaging.MessageTarget {
    public final HashMap messagesByChat = new HashMap();
    public final HashMap cards = new HashMap();
    public final HashMap messagesByUser = new HashMap();
    public final HashMap pendingMessages = new HashMap();
    public final HashMap sortedByChat = new HashMap();
    public final HashMap sortedByThread = new HashMap();
    public final PublishSubject chatListUpdates = PublishSubject.create();
    public final PublishSubject threadUpdates = PublishSubject.create();
    public final PublishSubject userUpdates = PublishSubject.create();
    public final PublishSubject removalUpdates = PublishSubject.create();
    public final PublishSubject insertionUpdates = PublishSubject.create();
    public final PublishSubject changeUpdates = PublishSubject.create();
    public final PublishSubject sentUpdates = PublishSubject.create();

    /**
     * Drops the group key when its set becomes empty or was never there, and emits even when the
     * card was not found.
     */
    public static void removeFromGroup(CardInfo cardInfo, HashMap hashMap, PublishSubject publishSubject) {
        String cardInfoC = cardInfo.groupKey();
        Collection collection = (Collection) hashMap.get(cardInfoC);
        if (collection != null) {
            collection.remove(cardInfo);
        }
        if (collection == null || collection.isEmpty()) {
            hashMap.remove(cardInfoC);
        }
        // values() is a live view of the map, so subscribers also see any later changes to it.
        publishSubject.onNext(hashMap.values());
    }

    public static void addToGroup(CardInfo cardInfo, HashMap hashMap, PublishSubject publishSubject) {
        String cardInfoC = cardInfo.groupKey();
        Collection collection = (Collection) hashMap.get(cardInfoC);
        if (collection == null) {
            collection = new HashSet();
        }
        // HashSet.add keeps an existing equal element, so removing first makes the new instance
        // replace the old one.
        collection.remove(cardInfo);
        collection.add(cardInfo);
        // Put back every time so that a newly created set is stored.
        hashMap.put(cardInfoC, collection);
        publishSubject.onNext(hashMap.values());
    }
}
