/*
 * Adapts a Play services task's success and failure listeners to an AtomicEmitter. A failure
 * forwards the exception, and a success is delivered at most once: onSuccess swaps the emitter's
 * state to DISPOSED and delivers only if it was not disposed already. A null result becomes a
 * NullPointerException error, and the previous disposable is then disposed. finish is called after
 * either outcome.
 */
package app.task.listener;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.rx.core.Observer2;
import app.rx.core.Source;
import app.rx.disposable.Disposable2;
import app.rx.emitter.AtomicEmitter;
import app.rx.state.DisposableState;

public final class TaskEmitterBridge implements OnSuccessListener, OnFailureListener {
    public final Source downstream;

    public TaskEmitterBridge(AtomicEmitter atomicEmitter) {
        this.downstream = atomicEmitter;
    }

    @Override
    public final void onFailure(Exception exc) {
        AtomicEmitter atomicEmitter = (AtomicEmitter) this.downstream;
        atomicEmitter.signalError(exc);
        atomicEmitter.finish();
    }

    @Override
    public final void onSuccess(Object obj) {
        AtomicEmitter atomicEmitter = (AtomicEmitter) this.downstream;
        if (atomicEmitter.get() != DisposableState.DISPOSED) {
            // getAndSet makes the swap atomic, so if two threads pass the first check, only the
            // one that sees a state other than DISPOSED delivers.
            Disposable2 disposable2 = (Disposable2) atomicEmitter.getAndSet(DisposableState.DISPOSED);
            if (disposable2 != DisposableState.DISPOSED) {
                Observer2 observer2 = atomicEmitter.observer;
                try {
                    if (obj == null) {
                        observer2.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        observer2.onSuccess(obj);
                    }
                } finally {
                    // Runs in finally, so the previous disposable is disposed even when the
                    // observer throws.
                    if (disposable2 != null) {
                        disposable2.dispose();
                    }
                }
            }
        }
        atomicEmitter.finish();
    }
}
