package app.orders3;

import app.repository.OrderRepository;
import io.reactivex.rxjava3.functions.Function;

/** Kind 0 stores an incoming offer in the repository, other kinds an offer response. */
public final class OrderEventMapper implements Function {
    public final OrderRepository repository;

    public final int kind;

    public OrderEventMapper(OrderRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return repository.addOffer(value);
            default:
                return repository.applyResponse(value);
        }
    }
}
