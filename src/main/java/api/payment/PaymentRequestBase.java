package api.payment;

import printing.Flags;

import text.TextWriter;

/**
 * Base of the payment request data of the payment methods; no fields of its own.
 */
public abstract class PaymentRequestBase extends BaseMessage {

    /** No fields to print: the subclass prints its name and fields around this call. */
    @Override
    public void appendTo(TextWriter out, Flags flags) {
    }
}
