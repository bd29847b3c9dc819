package messages;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.function.Function;

/** Makes the subject of a key; it replays its latest value to each new subscriber. */
public final class SubjectFactory implements Function<Object, Object> {
    public final int kind;

    public SubjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        return BehaviorSubject.create();
    }
}
