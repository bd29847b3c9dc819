/*
 * Groups a robot's order store with two PublishSubjects, one for order updates and one for robot
 * events. updates and events return them typed as Observable.
 */
package interactors;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** The robot's orders: their store, the order updates and the robot's events. */
public final class RobotOrderInteractor {
    /**
     * Refers back to this same instance.
     */
    public final RobotOrderInteractor orderSource = this;
    public final Object store;
    /**
     * A PublishSubject only delivers values emitted after a subscriber joins.
     */
    public final PublishSubject<Object> orderUpdates = PublishSubject.create();
    public final PublishSubject<Object> robotEvents = PublishSubject.create();

    public RobotOrderInteractor(Object store) {
        this.store = store;
    }

    public final Observable<Object> updates() {
        return orderUpdates;
    }

    public final Observable<Object> events() {
        return robotEvents;
    }
}
