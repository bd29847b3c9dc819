package backend;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

/** The backend service: state publishes its connection, empty while disconnected. */
public final class ServiceClient {
    public final State state = new State();

    public static final class State {
        public final BehaviorSubject<Optional<Object>> updates = BehaviorSubject.createDefault(Optional.empty());

        public void set(Object connection) {
            updates.onNext(Optional.ofNullable(connection));
        }
    }
}
