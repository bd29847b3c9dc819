/*
 * Serves the orders repository and the payment processor from one service provider. Both calls
 * cast whatever that provider's get returns to the type they ask for.
 */
package module;

import app.di.inject.ServiceProvider;
import app.screens2.DriverOrdersRepository;

import payment.PaymentProcessor;

/** Provides the driver's orders repository, which also runs the payment screens. */
public final class OrdersModule {
    public final ServiceProvider repositoryProvider;

    public OrdersModule(ServiceProvider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public DriverOrdersRepository provideOrdersRepository() {
        return (DriverOrdersRepository) repositoryProvider.get();
    }

    /**
     * This uses the same provider as the repository, and the cast throws ClassCastException if
     * that object is not a PaymentProcessor.
     */
    public PaymentProcessor providePaymentProcessor() {
        return (PaymentProcessor) repositoryProvider.get();
    }
}
