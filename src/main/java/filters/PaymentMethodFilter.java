package filters;

import billing.PaymentMethod;
import io.reactivex.rxjava3.functions.Predicate;
import payment.PaymentController;

/** Lets a payment method through when it needs a payment step: every method but cash. */
public final class PaymentMethodFilter implements Predicate<Object> {
    public final PaymentController controller;
    public final PaymentMethod method;
    public final boolean flag;

    public PaymentMethodFilter(PaymentController controller, PaymentMethod method, boolean flag) {
        this.controller = controller;
        this.method = method;
        this.flag = flag;
    }

    @Override
    public boolean test(Object value) {
        return value != PaymentMethod.BY_CASH;
    }
}
