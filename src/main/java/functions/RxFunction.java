package functions;

import data.DriversControlRepository;
import data.HeatmapRepository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

import model.DriverStatus;

import shared.SharedModel;

import util.pair.Triple;

/**
 * The driver main screen's stream steps; kind picks the step and the target it reads:
 * 5 passes tracked drivers while the drivers control (SharedModel) is on, 23 looks a tracked
 * driver up, 17 keeps a loaded heatmap entry in the repository's cache, 21 tells whether a driver
 * status counts as online (25 the same for the status of a (permissions, status, settings)
 * triple), 24 switches to the target stream; 22 hands the value on.
 * Streams are typed as Source so that flatMap and switchMap of Observables and Singles take them.
 */
public final class RxFunction extends KindFunction<RxFunction.Source> implements Predicate<Object> {
    public final Object target;
    public final int kind;

    public RxFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return Boolean.TRUE.equals(((SharedModel) target).enabledState.getValue());
    }

    @Override
    protected Object compute(Object value) {
        switch (kind) {
            case 17:
                ((HeatmapRepository) target).cache.latest = (HeatmapRepository.Entry) value;
                return Single.just(value);
            case 21:
                return isOnline(value);
            case 25:
                return Observable.just(isOnline(((Triple<?, ?, ?>) value).second));
            case 23:
                DriversControlRepository repository = (DriversControlRepository) ((SharedModel) target).repository;
                return Observable.fromOptional(Optional.ofNullable(repository.tracker.entries.get(value)));
            case 24:
                return target;
            default:
                return Observable.just(value);
        }
    }

    private static boolean isOnline(Object status) {
        return status == DriverStatus.ONLINE || status == DriverStatus.BUSY_AVAILABLE_FOR_JOB
                || status == DriverStatus.BUSY;
    }

    public interface Source extends ObservableSource<Object>, SingleSource<Object> {
    }
}
