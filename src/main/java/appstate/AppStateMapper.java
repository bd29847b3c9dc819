package appstate;

import io.reactivex.rxjava3.functions.Function;

/** Kind 0 maps the screen's orders for the handler; how is not known, so they are handed on. */
public final class AppStateMapper implements Function<Object, Object> {
    public final AppStateHandler handler;
    public final int kind;

    public AppStateMapper(AppStateHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
