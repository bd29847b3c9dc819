package screens;

import java.util.function.Supplier;

import navigation.NavigationAction;
import navigation.NavigationEvent;
import navigation.Navigator;

/** Makes the credit screen of a kind (15 to 19), as a navigation event that names it by kind. */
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
        if (kind == 19) {
            // The transfer's recipient search, among the session's screens.
            return new app.screens2.ScreenFactory(navigator.screens.orders, 19).get();
        }
        return new NavigationEvent(NavigationAction.OPEN_SELECTION, kind);
    }
}
