package component;

import broadcast.ReceiverContext;

/** A part of a screen state, built in its context. */
public abstract class ReceiverComponent {
    public final ReceiverContext context;

    public ReceiverComponent(ReceiverContext context) {
        this.context = context;
    }
}
