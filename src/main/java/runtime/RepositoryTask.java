package runtime;

import app.screens2.DriverOrdersRepository;
import app.screens2.ScreenFactory;

import java.util.function.Supplier;

/** Builds the screen of the given ScreenFactory kind for a confirmation flow. */
public final class RepositoryTask implements Supplier {
    public final DriverOrdersRepository navigator;
    public final int kind;

    public RepositoryTask(DriverOrdersRepository navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new ScreenFactory(navigator, kind).get();
    }
}
