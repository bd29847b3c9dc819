package navigation;

import java.util.List;
import java.util.function.Supplier;

/** Makes the list screen of items of a kind: the session's list screen of that kind (2 the plain list). */
public final class ListScreenFactory implements Supplier<Object> {
    public final Navigator navigator;
    public final List items;
    public final int kind;

    public ListScreenFactory(Navigator navigator, List items, int kind) {
        this.navigator = navigator;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new app.screens2.SimpleScreenFactory(navigator.screens.orders, items, kind).get();
    }
}
