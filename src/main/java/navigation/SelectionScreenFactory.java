package navigation;

import java.util.List;
import java.util.function.Supplier;

/** Makes the screen that picks one of items for selection. */
public final class SelectionScreenFactory implements Supplier<Object> {
    public final Navigator navigator;
    public final List items;
    public final Object selection;
    public final int kind;

    public SelectionScreenFactory(Navigator navigator, List items, Object selection, int kind) {
        this.navigator = navigator;
        this.items = items;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new NavigationEvent(NavigationAction.OPEN_SELECTION, items);
    }
}
