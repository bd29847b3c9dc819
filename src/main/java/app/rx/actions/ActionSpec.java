package app.rx.actions;

/**
 * Identifies one request parameter or list action by its kind; specs of the same kind are equal.
 */
public final class ActionSpec {
    public final int kind;

    public ActionSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActionSpec && ((ActionSpec) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return kind;
    }
}
