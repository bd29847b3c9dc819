package dispatch;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** A client of a channel; progressSubject tells whether a request is in flight. */
public final class ChannelClient {
    public final BehaviorSubject<Boolean> progressSubject = BehaviorSubject.createDefault(Boolean.FALSE);
}
