/*
 * Pairs a payment request, fixed at construction, with a reference set later.
 */
package app.model;

public final class PaymentAccountRequest {
    public final PaymentRequest request;

    public String reference;

    public PaymentAccountRequest(PaymentRequest request) {
        this.request = request;
    }
}
