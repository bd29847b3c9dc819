/*
 * Holds a keyed map and one publish subject for updates, with no methods of its own to keep them
 * in step.
 */
package app.chat.state;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;

import repository.ChatSubjectRepository;

public final class ChatSubjectHolder implements ChatSubjectRepository {
    public final HashMap subjectsByKey = new HashMap();
    public final PublishSubject updates = PublishSubject.create();
}
