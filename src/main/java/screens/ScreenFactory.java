package screens;

import java.util.function.Supplier;

import navigation.Navigator;

/** Makes the credit screen of a kind (15 to 19): the session's screen of that kind. */
public final class ScreenFactory implements Supplier<Object> {
    public final Navigator navigator;
    public final int kind;

    public ScreenFactory(Navigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    /** The factory of kind; the navigator also serves as the source. */
    public static Supplier<Object> create(Navigator navigator, Navigator source, int kind) {
        return new ScreenFactory(navigator, kind);
    }

    @Override
    public Object get() {
        // Among the session's screens: 15 the wallet transactions, 19 the transfer's recipient search.
        return new app.screens2.ScreenFactory(navigator.screens.orders, kind).get();
    }
}
