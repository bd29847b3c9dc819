package navigation;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/** Wraps a screen result, so that a missing one completes empty. */
public final class ResultMapper implements Function<Object, Optional<Object>> {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Optional<Object> apply(Object result) {
        return Optional.ofNullable(result);
    }
}
