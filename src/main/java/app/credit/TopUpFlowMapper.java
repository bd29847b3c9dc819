/*
 * Runs the stages of a top-up as Maybe-returning functions over PaymentDetails, one stage per
 * mode, all on the same CreditPresenter. Mode 0 loads channels when they are missing, and mode 1
 * settles the method. Modes 2 and 3 open a channel screen for BY_MTN or BY_FAWRY when the cache
 * predicate fails, and mode 4 starts the payment for the chosen method. The default mode runs the
 * card step that mode 4 chains on, and mode 5 returns the session's ChannelsResult. Stages read
 * fields that earlier ones set: mode 1 reads channels when method is unset, and mode 4 reads
 * method.
 */
package app.credit;

import app.driver.status.DispatchFunction;

import payments.PaymentDetailsMapper;

import app.protobuf.schema.ChannelsResult;

import app.screens2.ActivityLauncher;
import app.screens2.DriverOrdersRepository;
import app.screens2.MappingFunction;

import app.offers.OfferFunctions;

import api.payment.Channel;

import model.PaymentMethod;
import model.PaymentChannel;

import cards.CardInfo;

import lookup.PaymentLookupCallable;

import steps.StepAction;

import request.PaymentDetails;

import channels.ChannelsLoad;

import driver.session.DriverSession;

import com.google.android.gms.internal.measurement.P1_2;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import java.util.List;

public final class TopUpFlowMapper implements Function {

    /**
     * Picks the stage; 0 to 5 have their own cases, and any other value, such as 6, runs the card
     * step.
     */
    public final int mode;
    public final CreditPresenter presenter;

    public TopUpFlowMapper(CreditPresenter creditPresenter, int mode) {
        this.mode = mode;
        this.presenter = creditPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        CreditPresenter creditPresenter = this.presenter;
        switch (this.mode) {
            case 0: {
                PaymentDetails paymentDetails = (PaymentDetails) obj;
                com.bumptech.glide.h_2 resolver = creditPresenter.interactor;
                Maybe result;
                // Details that already carry channels pass through as they are. Otherwise the
                // lookup is deferred until subscription, and PaymentDetailsMapper merges its
                // result back.
                if (paymentDetails.channels != null) {
                    result = Maybe.just(paymentDetails);
                } else {
                    result = new MaybeMap<>(new MaybeDefer<>(new PaymentLookupCallable(8, resolver, paymentDetails)), new PaymentDetailsMapper(paymentDetails, 3));
                }
                return result;
            }
            case 1: {
                PaymentDetails paymentDetails = (PaymentDetails) obj;
                // Created up front but applied only when there are several methods to choose from.
                PayoutLookupFunction lookupFunction = new PayoutLookupFunction(creditPresenter, 1);
                // A preset method is kept. Otherwise one method is taken directly, two or more
                // open a choice screen, and none fails. For example, three methods show the
                // screen, while one method sets method and falls through to Maybe.just.
                if (paymentDetails.method == null) {
                    List methods = paymentDetails.channels.methods;
                    if (methods.size() == 1) {
                        paymentDetails.method = (PaymentMethod) methods.get(0);
                    } else if (methods.size() > 1) {
                        // If the choice screen completes empty, the mapped result is empty too.
                        return new MaybeMap<>((Maybe) lookupFunction.apply(methods), new PaymentDetailsMapper(paymentDetails, 1));
                    } else {
                        return Maybe.error(new IllegalArgumentException("Empty topUp methods."));
                    }
                }
                return Maybe.just(paymentDetails);
            }
            case 2: {
                PaymentDetails paymentDetails = (PaymentDetails) obj;
                PayoutPredicate predicate = new PayoutPredicate(creditPresenter, 0);
                PayoutLookupFunction lookupFunction = new PayoutLookupFunction(creditPresenter, 0);
                // Only BY_MTN details are checked; other methods pass through unchanged.
                if (paymentDetails.method == PaymentMethod.BY_MTN) {
                    List channels = paymentDetails.channels.findChannels(PaymentChannel.BY_MTN, paymentDetails.lookupKey);
                    // Only the first matching channel is considered, and only when the offer-cache
                    // predicate is false; a channel that already passes skips the screen.
                    if (channels != null && channels.size() > 0 && !predicate.test((Channel) channels.get(0))) {
                        Maybe lookup = (Maybe) lookupFunction.apply((Channel) channels.get(0));
                        // The filter can drop the screen result, and then this stage completes
                        // empty instead of emitting the details.
                        return new MaybeMap<>(new MaybeFilter<>(lookup, new OfferFunctions(6)), new PaymentDetailsMapper(paymentDetails, 2));
                    }
                }
                return Maybe.just(paymentDetails);
            }
            case 3: {
                PaymentDetails paymentDetails = (PaymentDetails) obj;
                PayoutPredicate predicate = new PayoutPredicate(creditPresenter, 1);
                PayoutLookupFunction lookupFunction = new PayoutLookupFunction(creditPresenter, 2);
                // Same shape as mode 2 for BY_FAWRY, but it uses the price-cache predicate and
                // PayoutLookupFunction mode 2.
                if (paymentDetails.method == PaymentMethod.BY_FAWRY) {
                    List channels = paymentDetails.channels.findChannels(PaymentChannel.BY_FAWRY, paymentDetails.lookupKey);
                    if (channels != null && channels.size() > 0 && !predicate.test((Channel) channels.get(0))) {
                        Maybe lookup = (Maybe) lookupFunction.apply((Channel) channels.get(0));
                        return new MaybeMap<>(new MaybeFilter<>(lookup, new OfferFunctions(5)), new PaymentDetailsMapper(paymentDetails, 0));
                    }
                }
                return Maybe.just(paymentDetails);
            }
            case 4: {
                PaymentDetails paymentDetails = (PaymentDetails) obj;
                // Branches on the method's enum position: ordinal 1 pays by card, ordinals 5 and 9
                // run a step action on the details, and any other ordinal fails. method must be
                // set before this stage runs.
                int ordinal = paymentDetails.method.ordinal();
                Maybe result;
                if (ordinal != 1) {
                    if (ordinal != 5 && ordinal != 9) {
                        result = Maybe.error(new IllegalArgumentException("Unknown TopUpMethod."));
                    } else {
                        DriverOrdersRepository repository = creditPresenter.driverOrdersRepository;
                        Maybe stepResult = repository.executor.execute(creditPresenter, new StepAction(25, repository, paymentDetails), new ActivityLauncher(repository, 7));
                        result = new MaybeMapOptional<>(stepResult, new MappingFunction(1));
                    }
                } else {
                    CardInfo cardInfo = creditPresenter.cardRepository.find((List) creditPresenter.selectionItems);
                    // A stored card for the current selection items is reused unless it is missing
                    // or expired.
                    Maybe cachedCard = cardInfo != null && !cardInfo.isExpired() ? Maybe.just(cardInfo) : MaybeEmpty.INSTANCE;
                    // openSelection is called here in every case, but its Maybe is subscribed only
                    // when no usable stored card was found.
                    Maybe cardSource = cachedCard.switchIfEmpty(creditPresenter.openSelection(new P1_2(creditPresenter.selectionItems)));
                    // Each card goes through the default stage. PayoutStateConsumer mode 4 casts
                    // the emitted value to Boolean and shows the success message when it is true.
                    Maybe flattened = new MaybeFlatten<>(cardSource, new TopUpFlowMapper(creditPresenter, 6)).doOnSuccess(new PayoutStateConsumer(creditPresenter, 4));
                    result = new MaybeMap<>(flattened, new DispatchFunction(5));
                }
                return result;
            }
            case 5: {
                ChannelsLoad channelsLoad = (ChannelsLoad) obj;
                // Returns the ChannelsResult held by the current session; the cast assumes
                // getSession returns a DriverSession.
                return (ChannelsResult) ((DriverSession) creditPresenter.getSession()).channelsResult;
            }
            default: {
                CardInfo cardInfo = (CardInfo) obj;
                DriverOrdersRepository repository = creditPresenter.driverOrdersRepository;
                // Runs the card payment step for the given card; mode 4 flattens this Maybe into
                // its own chain.
                Maybe stepResult = repository.executor.execute(creditPresenter, new StepAction(26, repository, cardInfo), new ActivityLauncher(repository, 9));
                return new MaybeMap<>(stepResult, new MappingFunction(2));
            }
        }
    }
}
