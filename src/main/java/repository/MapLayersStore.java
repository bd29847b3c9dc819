package repository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The layers shown on the driver's map: layers gives the current ones and each change. */
public final class MapLayersStore implements MapLayersRepository {
    public final BehaviorSubject<Object> layers = BehaviorSubject.create();

    @Override
    public Observable<Object> observeLayers() {
        return layers;
    }
}
