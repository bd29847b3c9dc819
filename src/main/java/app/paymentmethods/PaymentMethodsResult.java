/*
 * Wraps a raw, untyped item list; getItems returns the very list it was given.
 */
package app.paymentmethods;

import java.util.List;

public final class PaymentMethodsResult {
    public final List items;

    public PaymentMethodsResult(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }
}
