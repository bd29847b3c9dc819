package phonechange;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Gets the first session state the watcher waited for (kind 1). What was done with it can't be
 * read from the caller, so nothing is.
 */
public final class PhoneChangeSessionConsumer implements Consumer<Object> {
    public final PhoneChangeSessionWatcher watcher;
    public final int kind;

    public PhoneChangeSessionConsumer(PhoneChangeSessionWatcher watcher, int kind) {
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public void accept(Object state) {
    }
}
