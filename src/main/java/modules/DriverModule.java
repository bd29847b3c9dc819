package modules;

import app.screens2.DriverOrdersRepository;

/** The driver's session and orders repository, for the on-the-way screens. */
public final class DriverModule {
    public final Object session;
    public final DriverOrdersRepository ordersRepository;

    public DriverModule(Object session, DriverOrdersRepository ordersRepository) {
        this.session = session;
        this.ordersRepository = ordersRepository;
    }

    public DriverOrdersRepository ordersRepository() {
        return ordersRepository;
    }
}
