package presenter;

import androidx.emoji2.text.r_2;

import api.payment.OrderState;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/** Forwards host changes to an item store: kind 2 reloads its items, other kinds update one item. */
public final class StoreConsumer implements Consumer<Object> {
    public final r_2 store;
    public final int kind;

    public StoreConsumer(r_2 store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 2) {
            store.n((List) value);
        } else {
            store.r((OrderState) value);
        }
    }
}
