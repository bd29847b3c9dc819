package processing;

import app.screens2.DriverOrdersRepository;

import io.reactivex.rxjava3.core.Maybe;

import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Runs the steps of a top-up through the screen navigator: each step gives the screen to show, the
 * launcher shows it, and the flow ends with the screen as its result.
 */
public final class PaymentProcessor {
    public final DriverOrdersRepository screens;
    public final PaymentProcessor runner = this;

    public PaymentProcessor(DriverOrdersRepository screens) {
        this.screens = screens;
    }

    public Maybe<Object> run(Object caller, Supplier<?> step, Consumer<Object> launcher) {
        return screens.execute(caller, step, launcher);
    }

    public Maybe<Object> run(Object caller, Callable<?> step, Consumer<Object> launcher) {
        return Maybe.fromCallable(step).flatMap(screen -> screens.execute(caller, () -> screen, launcher));
    }

    public Maybe<Object> start(Object caller, Callable<?> step, Consumer<Object> launcher) {
        return Maybe.fromCallable(step).flatMap(screen -> screens.start(caller, () -> screen, launcher));
    }
}
