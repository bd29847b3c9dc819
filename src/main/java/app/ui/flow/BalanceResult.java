package app.ui.flow;

/** Pairs a BalanceRequest with its value. */
public final class BalanceResult {
    public final BalanceRequest key;
    public final Object value;

    public BalanceResult(BalanceRequest key, Object value) {
        this.key = key;
        this.value = value;
    }
}
