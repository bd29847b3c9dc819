package app.ordering;

import app.chat.state.KeyedCache;

import inject.Provider;

/**
 * Makes a new store of the given kind each time it is asked, continuing MessageKinds' numbering
 * (13 follows its 3 to 12). Kinds without a store of their own get a KeyedCache, as in Kind.
 */
public final class Ordering implements Provider {
    public final int kind;

    public Ordering(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new KeyedCache();
    }
}
