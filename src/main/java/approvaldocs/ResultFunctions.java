package approvaldocs;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Reads a confirmation: a screen is handed back only when it finished, so it counts as confirmed;
 * a Boolean answer is taken as it is. The filter passes confirmed answers only.
 */
public final class ResultFunctions implements Function<Object, Boolean>, Predicate<Object> {
    public ResultFunctions(int kind) {
    }

    @Override
    public Boolean apply(Object result) {
        return result instanceof Boolean ? (Boolean) result : Boolean.TRUE;
    }

    @Override
    public boolean test(Object answer) {
        return Boolean.TRUE.equals(answer);
    }
}
