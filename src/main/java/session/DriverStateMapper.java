package session;

import driver.session.DriverSession;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/** Wraps each session state in an Optional; a null state becomes an empty one. */
public final class DriverStateMapper implements Function<Object, Optional<Object>> {
    public final DriverSession session;
    public final int kind;

    public DriverStateMapper(DriverSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Optional<Object> apply(Object state) {
        return Optional.ofNullable(state);
    }
}
