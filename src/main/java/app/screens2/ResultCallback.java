package app.screens2;

import java.util.function.Consumer;

/**
 * Shows the screen of a flow in place: it receives the flow's request code. The kind is the
 * caller's case number.
 */
public final class ResultCallback implements Consumer<Object> {
    public final DriverOrdersRepository repository;
    public final int kind;

    public ResultCallback(DriverOrdersRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        repository.show((Integer) code);
    }
}
