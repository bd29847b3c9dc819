package routing;

import app.screens2.DriverOrdersRepository;

import java.util.function.Supplier;

public final class Patterns {
    private Patterns() {
    }

    /** The screen of the given ScreenFactory kind; the navigator also serves as the source. */
    public static Supplier of(DriverOrdersRepository navigator, DriverOrdersRepository source, int kind) {
        return app.factories.Patterns.create(navigator, source, kind);
    }
}
