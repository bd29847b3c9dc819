package profile;

import java.util.function.Supplier;

/** A step of a payment flow; the navigator shows it, and the step itself is the screen data. */
public final class PaymentStep implements Supplier<Object> {
    public final Object owner;
    public final Object target;
    public final Object option;
    public final int kind;

    public PaymentStep(Object owner, Object target, Object option, int kind) {
        this.owner = owner;
        this.target = target;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
