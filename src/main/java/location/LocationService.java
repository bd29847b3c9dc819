package location;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Tracks the driver's location: locations replays the latest fix to each subscriber. */
public final class LocationService {
    public final LocationService tracker = this;
    public final BehaviorSubject locations = BehaviorSubject.create();
}
