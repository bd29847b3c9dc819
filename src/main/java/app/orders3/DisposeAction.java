/*
 * Action that clears a CompositeDisposable when run, disposing everything added to it so far.
 */
package app.orders3;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;

public final class DisposeAction implements Action {

    public final int kind;
    public final CompositeDisposable disposables;

    public DisposeAction(CompositeDisposable disposables, int kind) {
        this.kind = kind;
        this.disposables = disposables;
    }

    @Override
    public final void run() {
        // Both branches clear in the same way. Unlike dispose, clear leaves the container able to
        // accept new additions.
        switch (kind) {
            case 0:
                disposables.clear();
                return;

            default:
                disposables.clear();
                break;
        }
    }
}
