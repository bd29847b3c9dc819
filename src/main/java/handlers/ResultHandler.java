package handlers;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The success callback of an offer answer (kind 12 decline, 13 accept): the offer's state is
 * updated by the request's terminate action, so the result itself is not used.
 */
public final class ResultHandler implements Consumer {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
    }
}
