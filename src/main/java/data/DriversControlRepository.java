package data;

import accounts.AccountProvider;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * The drivers control: whether other drivers are shown on the map, and the drivers tracked while it
 * is on. Switching it off drops every tracked driver.
 */
public final class DriversControlRepository {
    public final AccountProvider accountProvider;
    public final Tracker tracker = new Tracker();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean enabled;

    public DriversControlRepository(AccountProvider accountProvider) {
        this.accountProvider = accountProvider;
    }

    public Completable updateState(boolean enabled) {
        return Completable.fromAction(() -> {
            this.enabled = enabled;
            if (!enabled) {
                tracker.clear();
            }
        });
    }

    /** Tracked drivers by key: changes gets each added or changed key, updates each removed one. */
    public static final class Tracker {
        public final Map<Object, Object> entries = new HashMap<>();
        public final PublishSubject<Object> changes = PublishSubject.create();
        public final PublishSubject<Object> updates = PublishSubject.create();

        public void clear() {
            for (Object key : entries.keySet().toArray()) {
                entries.remove(key);
                updates.onNext(key);
            }
        }
    }
}
