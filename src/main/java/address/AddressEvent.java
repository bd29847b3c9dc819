package address;

import api.payment.Channel;
import app.protobuf.schema.WalletTopUpResponse;
import app.socket.SocketEventBus;
import mobilemoney.MobileMoneyPayment;
import profile.PaymentStep;

/**
 * The MTN step of a wallet top-up (PaymentStep kind 5: the payment's redirectUrl and channel), the
 * screen filed under its request code. Its page opens the payment's page, where the driver confirms
 * the payment; the server's next top-up reply (1142) for the payment's channel is the step's result
 * (read by OfferFunctions 10), and the step closes. Closing the page first ends it empty.
 */
public final class AddressEvent extends presenter.BasePresenter {
    public final PaymentStep step;
    public final String url;
    public Object result;

    public AddressEvent(Object context, PaymentStep step) {
        super(context);
        this.step = step;
        this.url = (String) step.target;
    }

    @Override
    public void onStart() {
        super.onStart();
        SocketEventBus bus = (SocketEventBus) ((driver.session.DriverSession) session).api;
        subscriptions.add(bus.observe(1142, reply -> {
            WalletTopUpResponse response = (WalletTopUpResponse) reply;
            if (result == null && ((Channel) step.option).equals(response.channel)) {
                result = app.payments.PaymentService.withReply(new MobileMoneyPayment(), response);
                close();
            }
            return Boolean.TRUE;
        }));
    }
}
