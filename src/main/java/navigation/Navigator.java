package navigation;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.function.Function;
import java.util.function.Supplier;

/** Opens screens on its router's stack and publishes the top screen on each commit. */
public final class Navigator {
    public final ScreenSwitcher router = new ScreenSwitcher(this);
    public final BehaviorSubject<Object> screens = BehaviorSubject.create();

    /** Opens the screen factory makes and hands its result, if any, to handler. */
    public final Completable open(Object owner, Supplier factory, Consumer handler) {
        return router.openForResult(owner, factory, Function.identity()).doOnSuccess(handler).ignoreElement();
    }

    public final void commit() {
        Object top = router.screens.peek();
        if (top != null) {
            screens.onNext(top);
        }
    }
}
