package repository;

import app.screens2.DriverOrdersRepository;

import java.util.function.Consumer;

/** Launcher of the order screens: shows the screen filed under the request code in place. */
public final class ErrorHandler implements Consumer {
    public final DriverOrdersRepository navigator;
    public final int kind;

    public ErrorHandler(DriverOrdersRepository navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final void accept(Object code) {
        navigator.show((Integer) code);
    }
}
