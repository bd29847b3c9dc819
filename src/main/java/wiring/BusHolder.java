package wiring;

import app.rx.BusClient;

/** Holds the bus client that the remote config is read through. */
public final class BusHolder {
    public final BusClient client;

    public BusHolder(BusClient client) {
        this.client = client;
    }
}
