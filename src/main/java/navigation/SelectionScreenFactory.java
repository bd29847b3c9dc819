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

    /**
     * The card selection of a credit top-up: the card search over the selection's items and the
     * selection itself. It lists the driver's stored cards in a copy of the items, which stay the
     * selection's.
     */
    @Override
    public Object get() {
        return new app.account.SearchPresenter(navigator.screens, new java.util.ArrayList(items), null,
                (com.google.android.gms.internal.measurement.P1_2) selection);
    }
}
