/*
 * Maps a CallView to one of its exit buttons, chosen by kind.
 */
package mapping;

import app.call.CallView;

import java.util.function.Function;

/** Picks a button of the call screen that leaves it: 28 close, 29 back. */
public final class MappingLambda implements Function {
    public final int kind;

    public MappingLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        CallView callView = (CallView) view;
        switch (kind) {
            case 28:
                return callView.closeButton();
            case 29:
                return callView.backButton();
            // Any kind other than 28 or 29 is accepted by the constructor but fails on the first
            // apply.
            default:
                throw new IllegalArgumentException("No widget " + kind);
        }
    }
}
