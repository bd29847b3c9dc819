package shared;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import data.DriversControlRepository;

/**
 * Either the drivers control switch (no-argument constructor) or a calendar entry of a future
 * order (title, price, address and start time).
 */
public final class SharedModel {
    public BehaviorSubject<Boolean> enabledState;
    public BehaviorSubject<Boolean> progressState;
    public Object repository;
    public Object settings;
    public String title;
    public String priceText;
    public String address;
    public long startTime;

    public SharedModel() {
    }

    public SharedModel(String title, String priceText, String address, long startTime) {
        this.title = title;
        this.priceText = priceText;
        this.address = address;
        this.startTime = startTime;
    }

    /** Sends the switch to the repository, showing progress meanwhile; enabledState follows on success. */
    public Completable switchMode(boolean enabled) {
        return Completable.defer(() -> ((DriversControlRepository) repository).updateState(enabled))
                .doOnSubscribe(d -> progressState.onNext(true))
                .doOnComplete(() -> enabledState.onNext(enabled))
                .doFinally(() -> progressState.onNext(false));
    }
}
