package suppliers;

import java.util.function.Supplier;

import order.ActionSupplier;

/** The event a dialog button sends, by index as order.ActionSupplier numbers them. */
public final class EventSupplier implements Supplier<Object> {
    public final int index;

    public EventSupplier(int index) {
        this.index = index;
    }

    @Override
    public Object get() {
        return new ActionSupplier(index).get();
    }
}
