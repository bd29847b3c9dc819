package app.state;

import app.request.Request;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** A list widget: its events come out, progress and requests go in. */
public final class ListView {
    public final PublishSubject<Object> events = PublishSubject.create();
    public final BehaviorSubject<Boolean> progress = BehaviorSubject.createDefault(false);
    public final BehaviorSubject<Request> requests = BehaviorSubject.create();

    public final void showProgress(boolean shown) {
        progress.onNext(shown);
    }

    public final void show(Request request) {
        requests.onNext(request);
    }

    /** Shows the current request again. */
    public final void refresh() {
        Request request = requests.getValue();
        if (request != null) {
            requests.onNext(request);
        }
    }
}
