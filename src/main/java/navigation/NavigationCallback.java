package navigation;

import java.util.function.Function;

/** Takes the result of a screen opened for a result; the result is handed on as it is. */
public final class NavigationCallback implements Function<Object, Object> {
    public final Navigator navigator;
    public final int kind;

    public NavigationCallback(Navigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}
