package app.receivers;

/**
 * Base of the screen states built in a receiver context.
 */
public abstract class BaseState {
    public final ReceiverContext context;

    public BaseState(ReceiverContext context) {
        this.context = context;
    }
}
