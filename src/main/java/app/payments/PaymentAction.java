package app.payments;

import app.core.Transition;
import app.routing.DriverActivityRouter;
import app.screens2.DriverOrdersRepository;
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import java.util.function.Consumer;

/** Kind 0 opens the payment screen of a loaded order; the argument is the request code. */
public final class PaymentAction implements Consumer {
    public final DriverOrdersRepository navigator;

    public final int kind;

    public PaymentAction(DriverOrdersRepository navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final void accept(Object code) {
        ((DriverActivityRouter) navigator.router).startActivity(DriverPaymentActivity.class, (Integer) code, Transition.RIGHT_TO_LEFT);
    }
}
