package app.driver.orders;

import app.screens2.DriverOrdersRepository;
import java.util.function.Consumer;

/**
 * Launcher that shows the screen filed under the request code in place.
 */
public final class RepositoryOperation implements Consumer {
    public final DriverOrdersRepository repository;
    public final int kind;

    public RepositoryOperation(DriverOrdersRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final void accept(Object code) {
        repository.show((Integer) code);
    }
}
