package app.call;

import java.util.function.Function;

/**
 * Maps a button click to the payload of the action it is bound to. Kinds 6 and 7 (copy and
 * regenerate code) carry no payload, so they give null.
 */
public final class CallMapper implements Function {
    public final int kind;

    public CallMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object click) {
        return null;
    }
}
