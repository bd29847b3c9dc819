package app.handlers;

import app.orders.SessionController;

/** Listener of the session controller, kept as a field so it can be registered and removed. */
public final class HandlerAdapter {
    public final SessionController controller;
    public final int kind;

    public HandlerAdapter(SessionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
