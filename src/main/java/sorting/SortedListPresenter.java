package sorting;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** A presenter of a sorted list; its subscriptions end with it. */
public class SortedListPresenter {
    public final CompositeDisposable disposables = new CompositeDisposable();
}
