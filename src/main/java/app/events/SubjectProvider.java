package app.events;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Dependencies that publish their events on a subject. */
public interface SubjectProvider {
    PublishSubject getSubject();
}
