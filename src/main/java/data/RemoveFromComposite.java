package data;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;

/** Ends a drivers control switch (kind 1 on, kind 2 off): its subscriptions are cleared. */
public final class RemoveFromComposite implements Action {
    public final CompositeDisposable disposables;
    public final int kind;

    public RemoveFromComposite(CompositeDisposable disposables, int kind) {
        this.disposables = disposables;
        this.kind = kind;
    }

    @Override
    public void run() {
        disposables.clear();
    }
}
