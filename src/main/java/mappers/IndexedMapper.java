/*
 * An RxJava mapper that turns each price into text, using the priceFormat of its
 * PriceFormatPresenter owner, read again on each call.
 */
package mappers;

import app.map.PriceFormatPresenter;

import io.reactivex.rxjava3.functions.Function;

/** Formats a price with the presenter's price format ("1,234.50"). */
public final class IndexedMapper implements Function {
    public final PriceFormatPresenter owner;
    public final int kind;

    public IndexedMapper(PriceFormatPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object price) {
        return owner.priceFormat.format(price);
    }
}
