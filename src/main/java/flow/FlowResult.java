package flow;

/** The next step of a flow and the value it carries. */
public final class FlowResult {
    public final FlowAction action;
    public final Object payload;

    public FlowResult(FlowAction action, Object payload) {
        this.action = action;
        this.payload = payload;
    }
}
