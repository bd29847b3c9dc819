package orders;

import app.screens2.DriverOrdersRepository;

import java.util.function.Consumer;

/** Shows an opened screen in place, given its request code. */
public final class OrdersCallback implements Consumer<Object> {
    public final DriverOrdersRepository repository;
    public final int kind;

    public OrdersCallback(DriverOrdersRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        repository.show((Integer) code);
    }
}
