package screens;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Picks, from the attached view, what shows one property of presenter (kind 6 the query text, 8
 * the title label). A view that is itself a Consumer shows the value; any other view shows nothing.
 */
public final class BoundFunction implements Function<Object, Object> {
    public final Object presenter;
    public final int kind;

    public BoundFunction(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object view) {
        return view instanceof Consumer ? view : null;
    }
}
