package mappers;

import io.reactivex.rxjava3.functions.Function;

/** Maps a session state for a watcher (12: login, 13: signup, 14: phone change); handed on as is. */
public final class MultiMapper implements Function<Object, Object> {
    public final int kind;

    public MultiMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object state) {
        return state;
    }
}
