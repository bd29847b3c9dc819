/*
 * Holds the radius in a BehaviorSubject, so each subscriber to states() gets the current value
 * first; dispatch moves it one step and clamps it.
 */
package app.offers;

import app.repo.RadiusInteractor;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The working radius being edited, kept between min and max and changed by step. */
public final class RadiusViewModel {
    public final BehaviorSubject<Long> radiusSubject;

    public final RadiusInteractor interactor;

    public final long min;

    public final long max;

    public final long step;

    public RadiusViewModel(RadiusInteractor interactor, long radius, long min, long max, long step) {
        this.interactor = interactor;
        this.min = min;
        this.max = max;
        this.step = step;
        // The starting radius is emitted as given, even outside min and max.
        this.radiusSubject = BehaviorSubject.createDefault(radius);
    }

    public Observable<Long> states() {
        return radiusSubject;
    }

    public Completable dispatch(RadiusAction action) {
        return Completable.fromAction(() -> {
            // Read when the Completable runs, not when dispatch is called.
            long radius = radiusSubject.getValue();
            long next = action == RadiusAction.INCREASE ? radius + step : radius - step;
            // Example: min 100, max 500, step 50, radius 480: INCREASE gives 530, emitted as 500.
            radiusSubject.onNext(Math.max(min, Math.min(max, next)));
        });
    }
}
