package repository;

import io.reactivex.rxjava3.core.Observable;

/** The layers shown on the driver's map. */
public interface MapLayersRepository {
    Observable<Object> observeLayers();
}
