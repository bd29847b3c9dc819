package receivers;

/** Base of the receiver groups: it keeps the context that their receivers bind to. */
public abstract class ReceiverGroup {
    public final ReceiverContext context;

    protected ReceiverGroup(ReceiverContext context) {
        this.context = context;
    }
}
