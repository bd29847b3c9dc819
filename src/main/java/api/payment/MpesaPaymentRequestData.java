/*
 * Payment request data of type id 2038 with no fields, printed through appendNamed.
 */
package api.payment;

import printing.Flags;

import text.TextWriter;

public final class MpesaPaymentRequestData extends PaymentRequestBase {

    @Override
    public int getId() {
        return 2038;
    }

    @Override
    public void appendTo(TextWriter out, Flags flags) {
        appendNamed(out, flags);
    }
}
