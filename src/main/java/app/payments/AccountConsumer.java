/*
 * Consumer used as an Rx side-effect callback for PaymentAccountManager, with caseIndex choosing
 * the behaviour: case 0 stores a loaded WalletCache on the manager, and any other index checks a
 * GateEvent and logs a warning when its stage is not PAY_GATE.
 */
package app.payments;

import io.reactivex.rxjava3.functions.Consumer;

import app.model.GateEvent;
import app.model.PaymentStage;
import app.wallet.WalletCache;

public final class AccountConsumer implements Consumer {
    public final int caseIndex;

    public final PaymentAccountManager manager;

    public AccountConsumer(PaymentAccountManager paymentAccountManager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.manager = paymentAccountManager;
    }

    @Override
    public final void accept(Object obj) {
        PaymentAccountManager paymentAccountManager = this.manager;
        // PaymentAccountManager.findFirst builds index 0 and registerAll builds index 1, so each
        // instance does one job.
        switch (caseIndex) {
            case 0:
                paymentAccountManager.accountState = (WalletCache) obj;
                return;
            default:
                GateEvent gateEvent = (GateEvent) obj;
                // Events at PAY_GATE pass with no log; either way the element is only observed and
                // not changed here.
                if (gateEvent.stage != PaymentStage.PAY_GATE) {
                    paymentAccountManager.logger.warn("Received unknown AddCardInfo: " + gateEvent);
                }
                return;
        }
    }
}
