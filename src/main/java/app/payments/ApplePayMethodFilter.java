/*
 * Predicate that keeps a PaymentMethod only when the config's method set contains it and, for the
 * two Apple Pay methods, the provider map also has the matching provider key.
 */
package app.payments;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Map;
import java.util.Set;

import paymentmethods.MethodConfig;

import app.model.PaymentMethod;
import app.model.PaymentProvider;

public final class ApplePayMethodFilter implements Predicate {
    public final MethodConfig config;

    public final Map providers;

    public ApplePayMethodFilter(MethodConfig paymentMethodConfig, Map map) {
        this.config = paymentMethodConfig;
        this.providers = map;
    }

    @Override
    public final boolean test(Object obj) {
        PaymentMethod paymentMethod = (PaymentMethod) obj;
        if (((Set) this.config.methods).contains(paymentMethod)) {
            PaymentMethod paymentMethod2 = PaymentMethod.BY_STRIPE_APPLE_PAY;
            Map map = this.providers;
            // Each clause limits only its own method: BY_STRIPE_APPLE_PAY needs the Stripe Apple
            // Pay provider and BY_NATIVE_APPLE_PAY needs the native one, while any other method in
            // the set passes even when the map is empty.
            if ((paymentMethod != paymentMethod2 || map.containsKey(PaymentProvider.BY_STRIPE_APPLE_PAY))
                    && (paymentMethod != PaymentMethod.BY_NATIVE_APPLE_PAY || map.containsKey(PaymentProvider.BY_NATIVE_APPLE_PAY))) {
                return true;
            }
        }
        return false;
    }
}
