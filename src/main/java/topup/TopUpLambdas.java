package topup;

import fieldspecs.FieldSpec;

import java.util.function.Function;

/**
 * 25, 26 and 27 pick the top-up method screen's close button, cancel button and method list from
 * its host view; 28 passes the clicked method through.
 */
public final class TopUpLambdas implements Function<Object, Object> {
    public final int kind;

    public TopUpLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 28) {
            return value;
        }
        return ((FieldSpec.Host) value).field(kind);
    }
}
