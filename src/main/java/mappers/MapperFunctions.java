package mappers;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/** Kind 10: a pending Single as a Maybe. Any other kind: the value as the Iterable it is. */
public final class MapperFunctions implements Function {
    public final int kind;

    public MapperFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 10) {
            return ((Single) value).toMaybe();
        }
        return (Iterable) value;
    }
}
