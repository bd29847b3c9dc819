package confirm;

import app.screens2.DriverOrdersRepository;

import java.util.function.Consumer;

/**
 * Shows a confirmation in place: given the request code of an opened screen, it publishes that
 * screen on the repository's shownScreens.
 */
public final class ConfirmCallback implements Consumer {
    public final DriverOrdersRepository repository;
    public final int kind;

    public ConfirmCallback(DriverOrdersRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final void accept(Object code) {
        repository.show((Integer) code);
    }
}
