package app.rx.state;

import app.rx.disposable.Disposable2;

/**
 * DISPOSED marks a slot whose resource is already released; disposing it again does nothing.
 */
public enum DisposableState implements Disposable2 {
    DISPOSED;

    @Override
    public void dispose() {
    }
}
