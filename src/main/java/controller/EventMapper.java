package controller;

import io.reactivex.rxjava3.functions.Function;

/** Maps a controller's events (kind 25: payment status events); they are handed on as they are. */
public final class EventMapper implements Function<Object, Object> {
    public final int kind;

    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object event) {
        return event;
    }
}
