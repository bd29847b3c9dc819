package app.mappers;

import api.payment.AddressInfo;
import io.reactivex.rxjava3.functions.Function;

/** Kind 10 reads a price source's result as the address it describes. */
public final class PriceMapper implements Function<Object, AddressInfo> {
    public final int kind;

    public PriceMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public AddressInfo apply(Object result) {
        return (AddressInfo) result;
    }
}
