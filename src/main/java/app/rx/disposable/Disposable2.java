/*
 * The release side of a resource; DisposableState.DISPOSED implements it.
 */
package app.rx.disposable;

public interface Disposable2 {
    void dispose();
}
