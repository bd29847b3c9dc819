package orders;

import api.payment.Route;

/** The content of an order: its route. */
public final class OrderContainer {
    public final Route payload;

    public OrderContainer(Route payload) {
        this.payload = payload;
    }
}
