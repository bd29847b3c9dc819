package support;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Consumer;

/** Told of each event on the object it is bound to (a click on a marker); publishes that object. */
public final class ValueListener implements Consumer<Object> {
    public final Object source;
    public final int kind;
    public final PublishSubject<Object> events = PublishSubject.create();

    public ValueListener(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        events.onNext(source);
    }
}
