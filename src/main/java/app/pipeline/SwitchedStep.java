package app.pipeline;

import api.payment.Channel;
import api.payment.GeoPlace;
import api.payment.GeoPoint;
import api.payment.Location;
import app.driver.rx.LocationTrackingPresenter;
import app.payments.RegistrationCallback;
import app.util.Balance;
import app.util.GeoUtils;
import app.wallet.topup.WalletTopUpPresenter;
import chatmodel.ChannelMessage;
import fallback.FallbackPriceSourceImpl;
import fallback.PriceSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import java.util.ArrayList;
import java.util.List;
import payment.PaymentEvent;
import payment.PaymentMethod;
import topupmodel.PaymentDetails;

/**
 * One step function for several pipelines; kind picks the step, target and arg are what the step
 * was built with.
 */
public final class SwitchedStep implements Function {
    public final int kind;

    public final Object target;

    public final Object arg;

    public SwitchedStep(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 3: {
                // The primary price source failed: ask the fallback for the same point.
                FallbackPriceSourceImpl source = (FallbackPriceSourceImpl) target;
                source.log.warn("Primary price source failed, using fallback", (Throwable) value);
                return source.fallback.fetch((GeoPoint) arg);
            }
            case 9: {
                // Geocodes a location; a result is kept as the last one and published, and a
                // failure ends quietly so later locations are still geocoded.
                LocationTrackingPresenter presenter = (LocationTrackingPresenter) target;
                GeoPoint point = GeoUtils.toLatLng((Location) value);
                return ((PriceSource) arg).fetch(point).doOnSuccess(result -> {
                    presenter.lastResult = (GeoPlace) result;
                    presenter.ready = false;
                    presenter.resultSubject.onNext(result);
                }).onErrorComplete();
            }
            case 11:
                return ((RegistrationCallback) arg).register(value);
            case 16: {
                // Keeps the messages of one channel.
                List messages = new ArrayList();
                for (Object message : (List) value) {
                    if (arg.equals(((ChannelMessage) message).channel)) {
                        messages.add(message);
                    }
                }
                return messages;
            }
            case 18:
                // The provider travels with the response so the next step can branch on it.
                return new Balance(value, arg);
            case 12:
                // The step after grouping a message's entries is not known here yet.
                return Single.error(new IllegalStateException("No step of kind 12"));
            case 8: {
                // The wallet top-up step: the top-up of the method goes to the wallet (value), and
                // the server's payment is followed by its status and method.
                WalletTopUpPresenter presenter = (WalletTopUpPresenter) target;
                PaymentDetails details = presenter.paymentDetails;
                Single topUp;
                if (details.paymentMethod == PaymentMethod.BY_FAWRY) {
                    topUp = presenter.paymentService.requestFawryTopUp((Channel) value, details.paymentData, presenter.amount);
                } else if (details.paymentMethod == PaymentMethod.BY_MTN) {
                    topUp = presenter.paymentService.requestMtnTopUp((Channel) value, presenter.amount);
                } else if (details.paymentMethod == PaymentMethod.BY_CARD) {
                    // The CVV typed on the confirm step (arg), if the card asked for it.
                    topUp = presenter.paymentService.requestCardTopUp((Channel) value, presenter.cardInfo.source.channel, presenter.amount, (String) arg);
                } else {
                    return Maybe.error(new IllegalStateException("No wallet top-up step for " + details.paymentMethod));
                }
                return topUp.flatMapMaybe(event -> presenter.handlePaymentResult((PaymentEvent) event, details.paymentMethod));
            }
            default:
                return Maybe.error(new IllegalStateException("No step of kind " + kind));
        }
    }
}
