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
            int opened = (Integer) code;
            Object screen = navigator.router.screenFor(opened);
            app.screens2.DriverOrdersRepository screens = navigator.screens.orders;
            screens.open(screen, () -> screen, new app.screens2.ActivityLauncher(screens, 11))
                    .subscribe(result -> navigator.router.finish(opened), e -> navigator.router.cancel(opened),
                            () -> navigator.router.cancel(opened));
            return;
        }
        navigator.show((Integer) code);
        navigator.commit();
    }
}
