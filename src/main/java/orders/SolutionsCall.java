package orders;

import app.screens2.DriverOrdersRepository;

import java.util.Set;
import java.util.function.Supplier;

/**
 * The step that offers the fixes for the location problems in solutions; the step itself is the
 * screen data.
 */
public final class SolutionsCall implements Supplier<Object> {
    public final DriverOrdersRepository repository;
    public final Set solutions;
    public final boolean hasLocation;

    public SolutionsCall(DriverOrdersRepository repository, Set solutions, boolean hasLocation) {
        this.repository = repository;
        this.solutions = solutions;
        this.hasLocation = hasLocation;
    }

    @Override
    public Object get() {
        return this;
    }
}
