package host;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** What a host shares with its screens: the active office and the user's settings. */
public final class HostState {
    public final BehaviorSubject activeOffice = BehaviorSubject.create();
    public Object settings;
}
