package navigation;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/** Wraps a screen result, so that a missing one completes empty. */
public final class ResultMapper implements Function {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return Optional.ofNullable(result);
    }
}
