package app.screens2;

import java.util.function.Consumer;

/**
 * Starts the page of a flow's screen: it receives the flow's request code, and its kind is the
 * ActivityLauncher kind of the page.
 */
public final class RepositoryAction implements Consumer<Object> {
    public final DriverOrdersRepository repository;
    public final int kind;

    public RepositoryAction(DriverOrdersRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        // Kind 1: the send money page (ActivityLauncher 1).
        new ActivityLauncher(repository, kind).accept(code);
    }
}
