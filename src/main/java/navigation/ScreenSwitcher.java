package navigation;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The open screens of a navigator. Each open files the screen that its factory makes under a new
 * request code and hands the code to the launcher; the Maybe emits the screen when finish(code)
 * is called and completes empty on cancel(code). state is the transition of the next commit.
 */
public final class ScreenSwitcher {
    public final Navigator navigator;
    public final NavigationState state = new NavigationState();
    private final AtomicInteger lastCode = new AtomicInteger();
    private final Map<Integer, Object> screens = new ConcurrentHashMap<>();
    private final Map<Integer, MaybeSubject<Object>> results = new ConcurrentHashMap<>();

    public ScreenSwitcher(Navigator navigator) {
        this.navigator = navigator;
    }

    public final Navigator navigator() {
        return navigator;
    }

    public final Maybe openForResult(Object owner, Supplier factory, Consumer launcher) {
        return Maybe.defer(() -> {
            int code = lastCode.incrementAndGet();
            MaybeSubject<Object> result = MaybeSubject.create();
            screens.put(code, factory.get());
            results.put(code, result);
            launcher.accept(code);
            return result;
        });
    }

    /** The screen filed under code, or null when its flow has ended. */
    public final Object screenFor(int code) {
        return screens.get(code);
    }

    public final void finish(int code) {
        Object screen = screens.remove(code);
        MaybeSubject<Object> result = results.remove(code);
        if (result != null) {
            if (screen != null) {
                result.onSuccess(screen);
            } else {
                result.onComplete();
            }
        }
    }

    public final void cancel(int code) {
        screens.remove(code);
        MaybeSubject<Object> result = results.remove(code);
        if (result != null) {
            result.onComplete();
        }
    }
}
