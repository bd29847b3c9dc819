package app.mappers;

import app.orders.TimeoutFetcher;
import io.reactivex.rxjava3.functions.Consumer;

/** Kind 10 logs a failed price fetch; the error still goes on downstream. */
public final class PriceMapper implements Consumer<Throwable> {
    public final int kind;

    public PriceMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        TimeoutFetcher.logger.warn("Price fetch failed", error);
    }
}
