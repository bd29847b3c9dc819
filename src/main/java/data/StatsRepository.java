package data;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.EnumMap;
import java.util.Map;

import proto.StatsPeriod;

/** The driver's stats per period; observers get the latest and every later one. */
public final class StatsRepository {
    public final Map<StatsPeriod, BehaviorSubject<Object>> stats = new EnumMap<>(StatsPeriod.class);

    public Observable<Object> observeStats(StatsPeriod period) {
        return stats.computeIfAbsent(period, p -> BehaviorSubject.create());
    }
}
