package app.ui.flow;

import util.pair.Pair2;

/** Pairs a WalletAction (first) with its value (second). */
public final class WalletEvent extends Pair2<WalletAction, Object> {
    public WalletEvent(WalletAction key, Object value) {
        super(key, value);
    }
}
