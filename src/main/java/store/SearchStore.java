package store;

import app.chat.state.MessageStore;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * The driver's stored cards as the card search finds them: the card store's cards (by account
 * channel), and updates, which publishes all of them after each change.
 */
public final class SearchStore {
    public final Map entries;
    public final Observable updates;

    public SearchStore(MessageStore cards) {
        this.entries = cards.messagesByUser;
        this.updates = cards.chatListUpdates;
    }
}
