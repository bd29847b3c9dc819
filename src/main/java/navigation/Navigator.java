package navigation;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Opens screens through its router. show publishes a screen to shownScreens, and commit sends it
 * with the router's pending transition.
 */
public final class Navigator {
    public final ScreenSwitcher router = new ScreenSwitcher(this);
    public final PublishSubject<Object> shownScreens = PublishSubject.create();
    public final PublishSubject<NavigationState> transitions = PublishSubject.create();
    /** The session's screens, whose navigator opens the pages that host screens of their own. */
    public app.context.CacheHolder screens;

    /** Opens the screen factory makes; launcher gets its request code. */
    public final Completable open(Object owner, Supplier factory, Consumer launcher) {
        return router.openForResult(owner, factory, launcher).ignoreElement();
    }

    /** Shows the screen of code in place. */
    public final void show(int code) {
        Object screen = router.screenFor(code);
        if (screen != null) {
            shownScreens.onNext(screen);
        }
    }

    /**
     * Shows the screen of code on a page of its own among the session's screens, which launcher
     * starts with the page's code; code ends as that page's screen ends.
     */
    public final void showOnPage(int code, Consumer<Object> launcher) {
        Object screen = router.screenFor(code);
        screens.orders.open(screen, () -> screen, launcher)
                .subscribe(result -> router.finish(code), e -> router.cancel(code), () -> router.cancel(code));
    }

    public final void commit() {
        transitions.onNext(router.state);
    }
}
