package pages;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** A page that shows the latest update it was given; a view attaching later still gets it. */
public abstract class PagePresenter {
    public final BehaviorSubject<Object> updates = BehaviorSubject.create();

    public void show(Object update) {
        updates.onNext(update);
    }
}
