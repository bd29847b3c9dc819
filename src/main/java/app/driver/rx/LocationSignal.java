package app.driver.rx;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Publishes a bare signal each time a location is wanted.
 */
public class LocationSignal {
    public final PublishSubject locationSubject = PublishSubject.create();
}
