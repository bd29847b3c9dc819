package presenter;

import app.screens2.DriverOrdersRepository;

import java.util.function.Supplier;

/** A screen request opened through the orders repository; the request itself is the screen data. */
public final class RequestFactory implements Supplier<Object> {
    public final int kind;
    public final DriverOrdersRepository repository;
    public final Object argument;

    public RequestFactory(int kind, DriverOrdersRepository repository, Object argument) {
        this.kind = kind;
        this.repository = repository;
        this.argument = argument;
    }

    @Override
    public Object get() {
        return this;
    }
}
