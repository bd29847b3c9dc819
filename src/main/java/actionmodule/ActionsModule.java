package actionmodule;

import app.screens2.DriverOrdersRepository;

/** Provides the driver's orders repository to screens. */
public final class ActionsModule {
    public final DriverOrdersRepository ordersRepository;

    public ActionsModule(DriverOrdersRepository ordersRepository) {
        this.ordersRepository = ordersRepository;
    }

    public DriverOrdersRepository ordersRepository() {
        return ordersRepository;
    }
}
