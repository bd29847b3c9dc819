package messages;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.function.Function;

/**
 * Makes the subject of a key; it replays its latest value to each new subscriber. Kind 2, a chat's
 * unread state, starts at false, as ChatFactory 2 does for the same map.
 */
public final class SubjectFactory implements Function<Object, Object> {
    public final int kind;

    public SubjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        return kind == 2 ? BehaviorSubject.createDefault(Boolean.FALSE) : BehaviorSubject.create();
    }
}
