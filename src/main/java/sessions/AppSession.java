package sessions;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The app session; stateSubject replays its latest state to each subscriber. */
public class AppSession {
    public final BehaviorSubject<Object> stateSubject = BehaviorSubject.create();
}
