/*
 * Runs one change to a MessageStore for one card, with the kind chosen at construction. Kinds 1
 * and 2 undo each other on the per-user map, the channel slots and the channel-grouped sets. Kind
 * 0 and any kind above 2 undo each other on the pending map and the thread-grouped sets. Every
 * kind keeps the details map keyed by item id in step and ends by publishing to the store's
 * subjects.
 */
package app.chat.state;

import io.reactivex.rxjava3.functions.Action;

import java.util.HashMap;

import api.payment.Channel;

import messaging.CardInfo;

import model.Item;
import model.TrackedItem;

public final class MessageStoreAction implements Action {
    public final int actionKind;
    public final MessageStore store;
    public final CardInfo message;

    public MessageStoreAction(MessageStore messageStore, CardInfo cardInfo, int i) {
        this.actionKind = i;
        this.store = messageStore;
        this.message = cardInfo;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        if (this.actionKind == 0) {
            // Looks up by this card's id but goes on with the stored instance, which may differ
            // from the one this action holds.
            CardInfo cardInfo = (CardInfo) this.store.pendingMessages.remove(this.message.item.id);
            if (cardInfo != null) {
                MessageStore.removeFromGroup(cardInfo, this.store.sortedByThread, this.store.userUpdates);
                this.store.messagesByChat.remove(cardInfo.item.id);
                this.store.sentUpdates.onNext(cardInfo);
            }
        } else if (this.actionKind == 1) {
            CardInfo cardInfo = (CardInfo) this.store.messagesByUser.remove(this.message.item.id);
            if (cardInfo != null) {
                Item data = cardInfo.item;
                Channel channel = data.channel;
                HashMap byThread = this.store.cards;
                // Clears the channel slot only if this card still holds it, so a newer primary
                // card is left in place.
                if (cardInfo == byThread.get(channel)) {
                    byThread.remove(channel);
                }
                this.store.messagesByChat.remove(data.id);
                MessageStore.removeFromGroup(cardInfo, this.store.sortedByChat, this.store.threadUpdates);
                // Emits the whole per-user collection after the group update, so listeners see the
                // final state.
                this.store.chatListUpdates.onNext(this.store.messagesByUser.values());
                this.store.changeUpdates.onNext(cardInfo);
            }
        } else if (this.actionKind != 2) {
            this.store.messagesByChat.put(this.message.item.id, this.message.details());
            this.store.pendingMessages.put(this.message.item.id, this.message);
            MessageStore.addToGroup(this.message, this.store.sortedByThread, this.store.userUpdates);
            this.store.insertionUpdates.onNext(this.message);
        } else {
            TrackedItem data = this.message.item;
            Channel channel = data.channel;
            // Only the primary item of a channel is kept in the per-channel map.
            if (data.primary) {
                this.store.cards.put(channel, this.message);
            } else if (this.message == this.store.cards.get(channel)) {
                this.store.cards.remove(channel);
            }
            this.store.messagesByChat.put(data.id, this.message.details());
            this.store.messagesByUser.put(data.id, this.message);
            MessageStore.addToGroup(this.message, this.store.sortedByChat, this.store.threadUpdates);
            this.store.chatListUpdates.onNext(this.store.messagesByUser.values());
            this.store.removalUpdates.onNext(this.message);
        }
    }
}
