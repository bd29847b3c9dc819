package bundles;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The order stores a screen reads: the status store and the details store. */
public final class StoreBundle {
    public final Store statusStore = new Store();
    public final Store detailsStore = new Store();

    /** A store whose subject holds its latest value. */
    public static final class Store {
        public final BehaviorSubject<Object> subject = BehaviorSubject.create();
    }
}
