package screen;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;

import data.HeatmapRepository;

import signals.Signal;

/**
 * The driver main screen's mappers. Kind 17 gives a loaded heatmap entry's points (an empty list
 * for none); kind 19 turns a permissions change into a Signal. Kinds 5, 18, 27 and 28 can't be
 * read from the callers and hand the value on unchanged.
 */
public final class ScreenMappers implements Function<Object, Object> {
    public final int kind;

    public ScreenMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 17: {
                Object points = ((HeatmapRepository.Entry) value).points;
                return points != null ? points : Collections.emptyList();
            }
            case 19:
                return Signal.INSTANCE;
            default:
                return value;
        }
    }
}
