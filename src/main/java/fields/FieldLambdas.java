package fields;

import fieldspecs.FieldSpec;
import java.util.function.Function;

/**
 * 12 and 13 pick the instruction screen's title and text widgets from its host view; the others
 * pass an input's focus change (true when it gains focus) through.
 */
public final class FieldLambdas implements Function<Object, Object> {
    public final int kind;

    public FieldLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 12:
            case 13:
                return ((FieldSpec.Host) value).field(kind);
            default:
                return (Boolean) value;
        }
    }
}
