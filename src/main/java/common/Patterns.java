package common;

import app.screens2.DriverOrdersRepository;
import app.screens2.ScreenFactory;

import java.util.function.Supplier;

public final class Patterns {

    public static String concat(Object... parts) {
        return Strings.concat(parts);
    }

    /** The factory of the screen of that kind, opened through navigator. */
    public static Supplier bind(DriverOrdersRepository navigator, Object owner, int kind) {
        return new ScreenFactory(navigator, kind);
    }
}
