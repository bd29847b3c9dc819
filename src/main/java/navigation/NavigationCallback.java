package navigation;

import java.util.function.Consumer;

/** Shows a screen opened for a result, given its request code, and commits the transition. */
public final class NavigationCallback implements Consumer<Object> {
    public final Navigator navigator;
    public final int kind;

    public NavigationCallback(Navigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        if (kind == 11) {
            // The card selection has a page of its own, which finds its screen among the session's.
            navigator.showOnPage((Integer) code, new app.screens2.ActivityLauncher(navigator.screens.orders, 11));
            return;
        }
        navigator.show((Integer) code);
        navigator.commit();
    }
}
