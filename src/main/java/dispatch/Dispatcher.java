package dispatch;

import app.payments.ConfigClient;

/** Runs work on the queue it was built on. */
public final class Dispatcher {
    public final ConfigClient queue;

    public Dispatcher(ConfigClient queue) {
        this.queue = queue;
    }
}
