package functions;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Picks, from the attached view, what shows one property (kind 14 the price, 18 to 21 the map's
 * visibility, grid, location and zoom controls, 25 and 26 the selected and saved names). A view
 * that is itself a Consumer shows the value; any other view shows nothing.
 */
public final class IndexedFunction implements Function<Object, Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object view) {
        return view instanceof Consumer ? view : null;
    }
}
