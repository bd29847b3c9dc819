package codec;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Holds whether an encode or decode is in progress. */
public final class EventCodec {
    public final BehaviorSubject progressSubject = BehaviorSubject.createDefault(Boolean.FALSE);
}
