package module;

import app.screens2.DriverOrdersRepository;

import payment.PaymentProcessor;

/** Provides the driver's orders repository, which also runs the payment screens. */
public final class OrdersModule {
    public final DriverOrdersRepository ordersRepository;

    public OrdersModule(DriverOrdersRepository ordersRepository) {
        this.ordersRepository = ordersRepository;
    }

    public DriverOrdersRepository provideOrdersRepository() {
        return ordersRepository;
    }

    public PaymentProcessor providePaymentProcessor() {
        return (PaymentProcessor) ordersRepository;
    }
}
