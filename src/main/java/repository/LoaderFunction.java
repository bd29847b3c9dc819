package repository;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;

import heatmap.HeatmapLoader;

/**
 * The repeat (kind 0) and retry (kind 1) handler of heatmap loads: each completion or error
 * starts the next load after the loader's delay.
 */
public final class LoaderFunction implements Function<Observable<?>, ObservableSource<?>> {
    public final HeatmapLoader loader;
    public final int kind;

    public LoaderFunction(HeatmapLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public ObservableSource<?> apply(Observable<?> signals) {
        return signals.flatMap(s -> Observable.timer(loader.delay, TimeUnit.MILLISECONDS, (Scheduler) loader.scheduler));
    }
}
