/*
 * Forwards each value a screen hub emits to an RxJava consumer, one call per value.
 */
package hublisteners;

import io.reactivex.rxjava3.functions.Consumer;

import listeners.ValueListener;

/** Hands each value of a screen hub to a consumer. */
public final class ScreenHubListener implements ValueListener {
    public final Consumer<Object> consumer;

    public ScreenHubListener(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onValue(Object value) {
        // accept may throw checked exceptions that onValue cannot declare, so any failure is
        // rethrown wrapped with its cause.
        try {
            consumer.accept(value);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
