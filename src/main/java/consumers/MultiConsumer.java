package consumers;

import io.reactivex.rxjava3.functions.Consumer;

import signup.SignupSessionWatcher;

/** Kind 29 takes the session state the signup waited for; the watch is then over. */
public final class MultiConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public MultiConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ((SignupSessionWatcher) target).subscriptions.clear();
    }
}
