package screens;

import io.reactivex.rxjava3.functions.Function;

/** Kind 25 passes the demo toggle's checked state on as the event value. */
public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return value;
    }
}
