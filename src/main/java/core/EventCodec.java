package core;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** Holds a boolean value and signals each change of it. */
public final class EventCodec {
    public final BehaviorSubject<Boolean> valueSubject = BehaviorSubject.create();
    public final PublishSubject<Boolean> signalSubject = PublishSubject.create();
}
