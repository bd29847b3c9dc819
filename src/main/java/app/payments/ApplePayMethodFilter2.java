/*
 * Filters payment methods as an RxJava Predicate: a method passes when its type is in the
 * configured method set, and the two wallet types checked in test pass only when allowUnsupported
 * was set at construction. The paymentMethod field is stored but test never reads it.
 */
package app.payments;

import config.FilterConfig;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Set;

import model.MethodType;
import model.PaymentMethod;

public final class ApplePayMethodFilter2 implements Predicate<PaymentMethod> {

    public final FilterConfig config;
    public final PaymentMethod paymentMethod;
    public final boolean allowUnsupported;

    public ApplePayMethodFilter2(FilterConfig config, PaymentMethod paymentMethod, boolean allowUnsupported) {
        this.config = config;
        this.paymentMethod = paymentMethod;
        this.allowUnsupported = allowUnsupported;
    }

    @Override
    public boolean test(PaymentMethod method) {
        // The Apple Pay method types pass only when allowUnsupported is set.
        return ((Set) config.methods).contains(method.type)
            && (method.type != MethodType.BY_STRIPE_APPLE_PAY || allowUnsupported)
            && (method.type != MethodType.BY_NATIVE_APPLE_PAY || allowUnsupported);
    }
}
