package login;

import io.reactivex.rxjava3.functions.Consumer;

/** Kind 1 takes the session state the login waited for; the watch is then over. */
public final class LoginSessionConsumer implements Consumer<Object> {
    public final LoginSessionWatcher watcher;
    public final int kind;

    public LoginSessionConsumer(LoginSessionWatcher watcher, int kind) {
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public void accept(Object state) {
        watcher.subscriptions.clear();
    }
}
