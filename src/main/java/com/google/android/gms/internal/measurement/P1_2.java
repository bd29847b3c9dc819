package com.google.android.gms.internal.measurement;

import cards.CardInfo;

import data.DefaultSearchSource;

import java.util.List;

import searchdata.SearchSource;

import store.SearchStore;

/**
 * Two uses. Built on a search source (held in c), it finds the cards of that source. Built on
 * anything else (held in b), it carries a selection to the selection screen; c then holds the
 * channel subscriptions that the selection is released through.
 */
public final class P1_2 {
    public Object b;
    public Object c;

    public P1_2(SearchSource source) {
        this.c = source;
    }

    public P1_2(Object selection) {
        this.b = selection;
    }

    /** The card filed under id (its account channel's) in the source's store, if it is one of items; else null. */
    public final CardInfo k(List items, String id) {
        Object entry = ((SearchStore) ((DefaultSearchSource) c).store).entries.get(id);
        return entry != null && items != null && items.contains(entry) ? (CardInfo) entry : null;
    }
}
