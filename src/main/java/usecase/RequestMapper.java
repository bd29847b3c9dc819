package usecase;

import io.reactivex.rxjava3.functions.Function;

import model.Currency;

import request.CreditRequest;
import request.PaymentDetails;

/** Turns a credit request, once a session is there, into the details of the payment to make. */
public final class RequestMapper implements Function<Object, PaymentDetails> {
    public final CreditRequest request;
    public final int kind;

    public RequestMapper(CreditRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public PaymentDetails apply(Object session) {
        // The account is the session's driver, whose wallet is topped up and whose balance is
        // shown; the method and channels
        // are chosen by the steps that follow.
        api.payment.Channel driver = (api.payment.Channel) ((driver.session.DriverSession) session).driverId;
        return new PaymentDetails(null, new Currency(request.currencyCode), driver, driver, null);
    }
}
