/*
 * Holder of one untyped payload, with no wire form of its own.
 */
package api.payment;

public final class Envelope {

    public Object payload;
}
