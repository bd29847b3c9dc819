package app.ui.flow;

import util.pair.Pair2;

/** Pairs a InviteRequest (first) with its value (second). */
public final class InviteResult extends Pair2<InviteRequest, Object> {
    public InviteResult(InviteRequest key, Object value) {
        super(key, value);
    }
}
