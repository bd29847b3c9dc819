package usecase;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/** Maps a session's office selection to an Optional, empty while none is made. */
public final class OfficeMapper implements Function<Object, Optional<Object>> {
    public final int kind;

    public OfficeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Optional<Object> apply(Object selection) {
        return Optional.ofNullable(selection);
    }
}
