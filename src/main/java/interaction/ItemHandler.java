package interaction;

import io.reactivex.rxjava3.functions.Function;

/** Handles a clicked item of a screen's list (kind 5: the payment actions); handed on as it is. */
public final class ItemHandler implements Function<Object, Object> {
    public final int kind;

    public ItemHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        return item;
    }
}
