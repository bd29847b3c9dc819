package mvp;

import io.reactivex.rxjava3.subjects.Subject;

/** Something that publishes its events on a subject. */
public interface SubjectSource {
    Subject getEventSubject();
}
