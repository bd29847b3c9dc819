package app.common;

import app.screens2.DriverOrdersRepository;
import app.screens2.ScreenFactory;

import java.util.function.Supplier;

public final class Actions {
    /** The screen of the given ScreenFactory kind; the navigator also serves as the source. */
    public static Supplier of(DriverOrdersRepository navigator, DriverOrdersRepository source, int kind) {
        return new ScreenFactory(navigator, kind);
    }
}
