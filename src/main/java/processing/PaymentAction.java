package processing;

import java.util.function.Consumer;

/** Launches a top-up step: shows the screen filed under the request code it is given. */
public final class PaymentAction implements Consumer<Object> {
    public final PaymentProcessor processor;
    public final int kind;

    public PaymentAction(PaymentProcessor processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        processor.screens.show((Integer) code);
    }
}
