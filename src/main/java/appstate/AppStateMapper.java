package appstate;

import io.reactivex.rxjava3.functions.Function;

/** Kind 0 maps the mapped orders to the handler's app state; the value is handed on as the state. */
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
