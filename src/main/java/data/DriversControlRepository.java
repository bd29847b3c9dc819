package data;

import accounts.AccountProvider;

import api.payment.Channel;

import app.protobuf.schema.DriverSnapshot;
import app.protobuf.schema.DriversControlRequest;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import ordertracking.RideSnapshot;

/**
 * The drivers control: whether other drivers are shown on the map, and the drivers tracked while it
 * is on. Switching it asks the server to start or stop its feed of DriverSnapshot messages;
 * switching it off drops every tracked driver.
 */
public final class DriversControlRepository {
    public final AccountProvider accountProvider;
    public final Tracker tracker = new Tracker();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean enabled;

    public DriversControlRepository(AccountProvider accountProvider) {
        this.accountProvider = accountProvider;
        session().getPendingState().handlers.put(2142, message -> {
            tracker.apply((DriverSnapshot) message);
            return true;
        });
    }

    private DriverSession session() {
        return (DriverSession) ((component.SessionHolder) accountProvider.sessionHolder).session;
    }

    public Completable updateState(boolean enabled) {
        return Completable.defer(() -> {
            this.enabled = enabled;
            if (!enabled) {
                tracker.clear();
            }
            DriversControlRequest request = new DriversControlRequest();
            request.enabled = enabled;
            return session().send(request);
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

        /** A driver with a state and a place is tracked; one without has left and is dropped. */
        public void apply(DriverSnapshot snapshot) {
            Channel key = snapshot.driverId;
            if (snapshot.state != null && snapshot.location != null) {
                entries.put(key, new RideSnapshot(snapshot.location, key, snapshot.state));
                changes.onNext(key);
            } else if (entries.remove(key) != null) {
                updates.onNext(key);
            }
        }
    }
}
