package app.ui.flow;

import util.pair.Pair2;

/** Pairs a BalanceRequest (first) with its value (second). */
public final class BalanceResult extends Pair2<BalanceRequest, Object> {
    public BalanceResult(BalanceRequest key, Object value) {
        super(key, value);
    }
}
