package loader;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Loads a list page by page; each refresh asks for the pages again. */
public final class PageLoader {
    public final PublishSubject<Boolean> refreshes = PublishSubject.create();
    /** Set once the last page has been loaded. */
    public boolean completed;

    public final void refresh() {
        refreshes.onNext(completed);
    }
}
