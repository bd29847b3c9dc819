package app.form;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** A form that its view redraws on request; each redraw says whether a refresh was asked for. */
public class FormPresenter {
    public final PublishSubject<Boolean> redraws = PublishSubject.create();
    public boolean refreshRequested;

    public void invalidate() {
        boolean refresh = refreshRequested;
        refreshRequested = false;
        redraws.onNext(refresh);
    }
}
