/*
 * Serves as the three callbacks of a LocationTrackingPresenter, chosen by type. Type 0 records the
 * newest accepted location, which becomes StaleLocationFilter's baseline. Type 1 logs a geocoding
 * error. Any other type publishes a geocoded place: it clears ready, stores the place and emits it
 * on the BehaviorSubject. Clearing ready turns off the elapsed-time check in StaleLocationFilter
 * until DeferredAction case 0 sets ready again.
 */
package app.driver.rx;

import api.payment.GeoPlace;
import api.payment.Location;
import io.reactivex.rxjava3.functions.Consumer;

public final class GeocodingResultConsumer implements Consumer {
    public final int type;
    public final LocationTrackingPresenter owner;

    public GeocodingResultConsumer(LocationTrackingPresenter owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0:
                owner.lastLocation = (Location)value;
                break;
            case 1:
                Throwable error = (Throwable)value;
                owner.log.error("Error occurred during geocoding", error);
                break;
            default:
                GeoPlace place = (GeoPlace)value;
                owner.ready = false;
                owner.lastResult = place;
                // resultSubject is a BehaviorSubject, so late subscribers also receive this latest
                // place.
                owner.resultSubject.onNext(place);
                break;
        }
    }
}
