/*
 * Carries a mutable list of payment items, without an element type.
 */
package app.model;

import java.util.List;

public final class PaymentEvent {
    public List items;
}
