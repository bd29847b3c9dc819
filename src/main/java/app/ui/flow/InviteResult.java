package app.ui.flow;

/** Pairs a InviteRequest with its value. */
public final class InviteResult {
    public final InviteRequest key;
    public final Object value;

    public InviteResult(InviteRequest key, Object value) {
        this.key = key;
        this.value = value;
    }
}
