package lambdas;

import app.factories.Patterns;
import app.screens2.DriverOrdersRepository;

import java.util.function.Supplier;

public final class CallFactory {
    private CallFactory() {
    }

    /** Builds the screen of the given ScreenFactory kind, e.g. 24 the channels screen. */
    public static Supplier create(DriverOrdersRepository navigator, DriverOrdersRepository source, int kind) {
        return Patterns.create(navigator, source, kind);
    }
}
