package store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Search entries by id; updates publishes all entries after each change. */
public final class SearchStore {
    public final Map<String, Object> entries = new LinkedHashMap<>();
    private final PublishSubject<Collection<Object>> changes = PublishSubject.create();
    public final Observable<Collection<Object>> updates = changes;

    public void put(String id, Object entry) {
        entries.put(id, entry);
        changes.onNext(entries.values());
    }
}
