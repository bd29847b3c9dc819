package rxtime;

import io.reactivex.rxjava3.functions.Action;

import uicontext.PaymentUiContext;

/** Clears the pending payment once it has ended; kind is unused. */
public final class ClearAction implements Action {
    public final PaymentUiContext.PendingPayment pending;
    public final int kind;

    public ClearAction(PaymentUiContext.PendingPayment pending, int kind) {
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public void run() {
        pending.first = null;
        pending.second = null;
        pending.third = null;
    }
}
