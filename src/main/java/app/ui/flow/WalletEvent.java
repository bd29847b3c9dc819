package app.ui.flow;

/** Pairs a WalletAction with its value. */
public final class WalletEvent {
    public final WalletAction key;
    public final Object value;

    public WalletEvent(WalletAction key, Object value) {
        this.key = key;
        this.value = value;
    }
}
