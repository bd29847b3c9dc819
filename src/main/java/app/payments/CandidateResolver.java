/*
 * Finds the first card known for any channel in a list, reading a channel-to-card map that is
 * reached through the candidate store.
 */
package app.payments;

import java.util.List;

import api.payment.Channel;

import cards.CardInfo;

import app.chat.state.MessageStore;

import app.driver.rx.EventBinder;

import candidates.CandidateStore;

public final class CandidateResolver {

    public final CandidateStore store;

    public CandidateResolver(CandidateStore store) {
        this.store = store;
    }

    /**
     * Returns the card for the earliest channel in list order that has one. A null list, an empty
     * list or no match gives null. The store is cast to EventBinder and its inner store to
     * MessageStore, so any other runtime type throws ClassCastException.
     */
    public final CardInfo findFirstCandidate(List<Channel> channels) {
        if (channels != null) {
            for (Channel channel : channels) {
                CardInfo candidate = (CardInfo) ((MessageStore) ((EventBinder) store).store).cards.get(channel);
                if (candidate != null) {
                    return candidate;
                }
            }
        }
        return null;
    }
}
