package phonechange;

import io.reactivex.rxjava3.functions.Consumer;

/** Kind 1 takes the session state the phone change waited for; the watch is then over. */
public final class PhoneChangeSessionConsumer implements Consumer<Object> {
    public final PhoneChangeSessionWatcher watcher;
    public final int kind;

    public PhoneChangeSessionConsumer(PhoneChangeSessionWatcher watcher, int kind) {
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public void accept(Object state) {
        watcher.subscriptions.clear();
    }
}
