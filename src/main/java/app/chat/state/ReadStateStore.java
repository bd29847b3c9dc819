/*
 * Holds read state in three maps, by channel, by message and by account, plus a subject for read
 * updates; it has no methods that change them.
 */
package app.chat.state;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;

import repository.ReadStateRepository;

public final class ReadStateStore implements ReadStateRepository {
    public final HashMap readByChat = new HashMap();
    public final HashMap readByMessage = new HashMap();
    /** The accounts read so far, by channel. */
    public final HashMap accounts = new HashMap();
    public final PublishSubject readUpdates = PublishSubject.create();
}
