/*
 * Hands out the driver's orders repository by calling the injected ServiceProvider afresh on each
 * ordersRepository call.
 */
package actionmodule;

import app.di.inject.ServiceProvider;
import app.screens2.DriverOrdersRepository;

/** Provides the driver's orders repository to screens. */
public final class ActionsModule {
    public final ServiceProvider repositoryProvider;

    public ActionsModule(ServiceProvider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public DriverOrdersRepository ordersRepository() {
        // The cast throws ClassCastException if the provider returns any other type.
        return (DriverOrdersRepository) repositoryProvider.get();
    }
}
