package app.rx.emitter;

import java.util.concurrent.atomic.AtomicReference;

import app.rx.core.Observer2;
import app.rx.core.Source;
import app.rx.disposable.Disposable2;
import app.rx.state.DisposableState;

/**
 * Holds the current resource of a single-result source; DISPOSED once it has ended.
 */
public final class AtomicEmitter extends AtomicReference<Disposable2> implements Source {
    public final Observer2 observer;

    public AtomicEmitter(Observer2 observer) {
        this.observer = observer;
    }

    /** Delivers the error unless a result or error was delivered before. */
    public final void signalError(Throwable error) {
        if (get() == DisposableState.DISPOSED) {
            return;
        }
        Disposable2 previous = getAndSet(DisposableState.DISPOSED);
        if (previous == DisposableState.DISPOSED) {
            return;
        }
        try {
            observer.onError(error == null ? new NullPointerException("onError called with null.") : error);
        } finally {
            if (previous != null) {
                previous.dispose();
            }
        }
    }

    /** Ends the source and releases its resource. */
    public final void finish() {
        Disposable2 previous = getAndSet(DisposableState.DISPOSED);
        if (previous != null && previous != DisposableState.DISPOSED) {
            previous.dispose();
        }
    }
}
