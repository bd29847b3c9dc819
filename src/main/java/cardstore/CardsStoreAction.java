package cardstore;

import cardmodel.Card;

import io.reactivex.rxjava3.functions.Action;

/** Applies a processed card to the store: kind 1 keeps an accepted card, kind 0 drops it. */
public final class CardsStoreAction implements Action {
    public final CardsStore store;
    public final Card card;
    public final int kind;

    public CardsStoreAction(CardsStore store, Card card, int kind) {
        this.store = store;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            store.put(card);
        } else {
            store.remove(card);
        }
    }
}
