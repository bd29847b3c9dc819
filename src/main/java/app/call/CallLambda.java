/*
 * Maps a call screen view to one of its widgets, picked by the kind fixed at construction.
 */
package app.call;

import java.util.function.Function;

/** Picks a widget of the call screen: 0 pickup, 1 arrival time, 2 progress, 3 drop-off. */
public final class CallLambda implements Function {
    public final int kind;

    public CallLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        CallView callView = (CallView) view;
        switch (kind) {
            case 0:
                return callView.pickupButton();
            case 1:
                return callView.etaText();
            case 2:
                return callView.progressBar();
            case 3:
                return callView.dropoffButton();
            default:
                // A kind outside 0 to 3 fails only when apply runs, not when the object is built.
                throw new IllegalArgumentException("No widget " + kind);
        }
    }
}
