package status;

import app.protobuf.schema.StatusUpdate;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Publishes the status updates passed to it. */
public final class StatusRelay {
    public final PublishSubject<StatusUpdate> updates = PublishSubject.create();
}
