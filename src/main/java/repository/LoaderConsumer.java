package repository;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.Subject;

import app.util.Clock;
import data.HeatmapRepository;
import heatmap.HeatmapLoader;

/**
 * Kind 0 (on subscribe) marks the loader as loading. Kind 1 (on success) makes the next load wait
 * until the loaded heatmap entry expires.
 */
public final class LoaderConsumer implements Consumer<Object> {
    public final HeatmapLoader loader;
    public final int kind;

    public LoaderConsumer(HeatmapLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        if (kind == 0) {
            ((Subject<Boolean>) loader.loadingSubject).onNext(true);
        } else if (value instanceof HeatmapRepository.Entry) {
            long expiresAt = ((HeatmapRepository.Entry) value).expiresAt;
            loader.delay = Math.max(0L, expiresAt - ((Clock) loader.clock).now());
        }
    }
}
