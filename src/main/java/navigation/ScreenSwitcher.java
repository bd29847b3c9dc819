package navigation;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The screen stack of a navigator. A screen opened for a result stays on the stack until finish
 * hands its result back.
 */
public final class ScreenSwitcher {
    public final Navigator navigator;
    public final NavigationState state = new NavigationState();
    public final Deque<Object> screens = new ArrayDeque<>();
    public final Deque<MaybeSubject<Object>> results = new ArrayDeque<>();

    public ScreenSwitcher(Navigator navigator) {
        this.navigator = navigator;
    }

    public final Navigator navigator() {
        return navigator;
    }

    /** Opens the screen factory makes; the Maybe gets callback applied to the screen's result. */
    public final Maybe openForResult(Object owner, Supplier factory, Function callback) {
        return Maybe.defer(() -> {
            MaybeSubject<Object> result = MaybeSubject.create();
            screens.push(factory.get());
            results.push(result);
            navigator.commit();
            return result.map(callback::apply);
        });
    }

    /** Closes the top screen with result; null closes it without one. */
    public final void finish(Object result) {
        if (screens.isEmpty()) {
            return;
        }
        screens.pop();
        MaybeSubject<Object> subject = results.pop();
        navigator.commit();
        if (result == null) {
            subject.onComplete();
        } else {
            subject.onSuccess(result);
        }
    }
}
