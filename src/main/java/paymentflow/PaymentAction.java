package paymentflow;

import java.util.function.Consumer;

/** Shows a payment screen, given the code its flow is filed under. */
public final class PaymentAction implements Consumer<Object> {
    public final PaymentProcessor processor;
    public final int kind;

    public PaymentAction(PaymentProcessor processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        processor.executor.show((Integer) code);
    }
}
