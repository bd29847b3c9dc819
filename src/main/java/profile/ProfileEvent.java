package profile;

import paymentflow.PaymentRequest;

/**
 * The Fawry step of a wallet top-up (PaymentRequest kind 0), the screen filed under its request
 * code. Its page opens the payment's page (the reply's redirectUrl, the request's actionUrl); once
 * the driver is done there, request asks the server for the payment's outcome, which is the step's
 * result (read by OfferFunctions 9), and the step closes. Closing the page first ends it empty.
 */
public final class ProfileEvent extends presenter.BasePresenter {
    public final PaymentRequest request;
    public final String url;
    public Object result;

    public ProfileEvent(Object context, PaymentRequest request) {
        super(context);
        this.request = request;
        this.url = request.actionUrl;
    }

    /** The driver is done on the payment's page. */
    public void done() {
        subscriptions.add(request.request.subscribe(outcome -> {
            result = outcome;
            close();
        }, error -> close()));
    }
}
