package navigation;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Wraps a screen result, so that a missing one completes empty. Kind 4, the card selection, gives
 * the stored card picked.
 */
public final class ResultMapper implements Function {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        if (kind == 4 && result instanceof app.account.SearchPresenter) {
            return Optional.ofNullable(((app.account.SearchPresenter) result).searchResult);
        }
        return Optional.ofNullable(result);
    }
}
