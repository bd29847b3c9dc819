package common;

import io.reactivex.rxjava3.functions.BiFunction;

/** kind 2 combines a verify tap with the latest entered code and keeps the code. */
public final class CommonLambdas implements BiFunction {
    public final int kind;

    public CommonLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object click, Object code) {
        return code;
    }
}
