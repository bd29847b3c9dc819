/*
 * Holds one PaymentUseCase given at construction and hands that same instance back on every call
 * to paymentUseCase().
 */
package paymentdi;

import paymentusecase.PaymentUseCase;

/** Provides the payment screen's use case. */
public final class PaymentModule {
    public final PaymentUseCase paymentUseCase;

    public PaymentModule(PaymentUseCase paymentUseCase) {
        this.paymentUseCase = paymentUseCase;
    }

    public PaymentUseCase paymentUseCase() {
        return paymentUseCase;
    }
}
