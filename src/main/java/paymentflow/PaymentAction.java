package paymentflow;

import java.util.function.Consumer;

/** Shows a payment screen, given the code its flow is filed under; the top-up's outcome on its page. */
public final class PaymentAction implements Consumer<Object> {
    public final PaymentProcessor processor;
    public final int kind;

    public PaymentAction(PaymentProcessor processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        if (processor.executor.screenFor((Integer) code) instanceof app.wallet.topup.WalletStatusPresenter) {
            // The top-up's outcome has a page of its own.
            ((app.routing.ActivityRouter) processor.executor.router).startActivity(
                    com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity.class, (Integer) code,
                    app.core.Transition.FROM_BOTTOM);
            return;
        }
        if (kind == 9) {
            // The Pix code has a page of its own.
            ((app.routing.ActivityRouter) processor.executor.router).startActivity(
                    com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity.class, (Integer) code,
                    app.core.Transition.RIGHT_TO_LEFT);
            return;
        }
        if (kind == 7 || kind == 8) {
            // The Fawry and MTN payments' pages.
            ((app.routing.ActivityRouter) processor.executor.router).startActivity(
                    com.lanviren.taxi.android.presentation.topup.PaymentPageActivity.class, (Integer) code,
                    app.core.Transition.RIGHT_TO_LEFT);
            return;
        }
        if (kind == 10) {
            // The bank's 3-D Secure page.
            new app.screens2.ActivityLauncher(processor.executor, 19).accept(code);
            return;
        }
        processor.executor.show((Integer) code);
    }
}
