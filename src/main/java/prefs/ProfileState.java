package prefs;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The profile's state; subject publishes each change. */
public final class ProfileState {
    public final BehaviorSubject<Object> subject = BehaviorSubject.create();
}
