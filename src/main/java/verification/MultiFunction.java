package verification;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import payment.PaymentController;

import util.Pair;

/**
 * Steps of paying an order with a method. 13 (controller, method): the order to pay paired with the
 * method. 14 (method, config): the step's result paired with the config of its mapper.
 */
public final class MultiFunction implements Function {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 13) {
            return Maybe.just(new Pair(((PaymentController) first).order, second));
        }
        return new Pair(value, second);
    }
}
