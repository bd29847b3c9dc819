package builders;

import navigation.ScreenNavigator;

/**
 * A page a ScreenNavigator opens: kind names the page (a ScreenFactory kind), source is what
 * asked for it.
 */
public final class Tasks implements java.util.function.Supplier<Object> {
    public final ScreenNavigator navigator;
    public final Object source;
    public final int kind;

    private Tasks(ScreenNavigator navigator, Object source, int kind) {
        this.navigator = navigator;
        this.source = source;
        this.kind = kind;
    }

    public static Tasks create(ScreenNavigator navigator, Object source, int kind) {
        return new Tasks(navigator, source, kind);
    }

    @Override
    public Object get() {
        return new app.screens2.ScreenFactory((app.screens2.DriverOrdersRepository) navigator, kind).get();
    }
}
