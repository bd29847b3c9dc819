package app.eventbus;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** A host whose events are published on a subject. */
public interface SubjectProvider {
    PublishSubject subject();
}
