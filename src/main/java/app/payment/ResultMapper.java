/*
 * Acts as one RxJava Function whose behaviour is picked by kind, combining the incoming value with
 * three values captured at construction. Its branches turn a phone verification type into an
 * optional VerificationRequest, flatten an entry response into a list, look up a payment option
 * for a channel and currency, start a payment for a chosen method, fetch an order, submit a
 * payment request, or build an origin and destination pair. Each branch casts first, second, third
 * and the argument to its own types, so they must match the kind or a cast throws
 * ClassCastException. All fields are final, so one instance can be applied any number of times.
 */
package app.payment;

import api.ApiClient;

import billing.FormTemplate;
import billing.PaymentMethod;
import billing.PaymentProvider;
import billing.PaymentPurpose;
import billing.PaymentRequest;

import binding.CacheHolder;

import app.orders.SessionController;

import app.chat.state.ChatFactory;

import com.bumptech.glide.h_2;

import app.util.GeoUtils;

import dates.DateFormatUtil;

import entries.CardInfo;
import entries.EntryResponse;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;

import java.util.Optional;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.BiConsumer;

import api.payment.Channel;
import api.payment.ContactInfo;
import api.payment.Currency;
import model.EntryContext;
import model.EntryKey;
import api.payment.GeoPlace;
import api.payment.GeoPoint;
import api.payment.Location;
import model.PhoneVerificationType;
import api.payment.Route;
import model.VerificationMethod;

import app.driver.booking.InstantOfferPresenter;

import options.PaymentDetails;
import options.PaymentOption;

import app.params.OrderParams;

import app.payments.CardMaybeMapper;
import app.payments.ConfigClient;
import app.payments.FlagMaybeMapper;
import app.payments.OptionalAccountMapper;
import app.payments.OptionalPaymentFinder;
import app.payments.PaymentMaybeMapper;
import app.payments.PaymentService;
import app.payments.SingleOptionalMapper;
import payments.ZainCashMaybeMapper;

import receipts.Receipt;

import app.driver.rx.MultiTask;
import app.driver.rx.RecentEntryStore;

import radar.RouteBusHolder;

import session.Session;

import transactions.TransactionHolder;

public final class ResultMapper implements Function {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes the captured values first and the selector last, unlike the field order; kinds 0 to 8
     * each have their own case and any other kind falls to the default route branch.
     */
    public ResultMapper(Object arg1, Object arg2, Object arg3, int kindval) {
        kind = kindval;
        first = arg1;
        second = arg2;
        third = arg3;
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 0: {
                BiConsumer callback = (BiConsumer) second;
                Session session = (Session) third;
                PhoneVerificationType type = (PhoneVerificationType) arg;
                VerificationRequest next = null;

                // Only ordinals 1 and 2 map to a method; any other ordinal, 0 included, is logged
                // as unsupported, leaving next null so ofNullable returns Optional.empty() rather
                // than an error.
                switch (type.ordinal()) {
                    case 1:
                        next = new VerificationRequest(VerificationMethod.SERVER_SMS, callback, session);
                        break;
                    case 2:
                        next = new VerificationRequest(VerificationMethod.SERVER_MISSED_CALL, callback, session);
                        break;
                    default:
                        String errorMessage = "Unsupported PhoneVerificationType = " + type;
                        Logging.LOG.warn(errorMessage);
                        break;
                }
                return Optional.ofNullable(next);
            }
            case 1: {
                CacheHolder reg = (CacheHolder) first;
                Enum keyReg = (Enum) second;
                java.util.function.Function mapperReg = (java.util.function.Function) third;
                // The captured mapper is applied to the argument first, and its result goes to
                // eventOf together with the enum key; eventOf's return value is the result.
                return reg.eventOf(keyReg, mapperReg.apply(arg));
            }
            case 2: {
                RecentEntryStore recent = (RecentEntryStore) first;
                EntryContext config = (EntryContext) second;
                EntryKey filter = (EntryKey) third;
                EntryResponse response = (EntryResponse) arg;
                // Proceeds only on response code 1 with a body holding at least one entry; any
                // other code, a null body or an empty entry list completes with no value.
                if ((response.code == 1)
                        && (response.body != null)
                        && !response.body.entries.isEmpty()) {
                    // The clock is read once, so every entry handled by the single MultiTask
                    // shares the same time value.
                    long minDate = recent.clock.now();
                    Observable observable = Observable.fromIterable(response.body.entries);
                    MultiTask task = new MultiTask(recent, minDate, config, filter, 0);
                    // Each entry becomes a Maybe through MultiTask; empty ones drop out, results
                    // merge in completion order rather than input order, and with delayErrors
                    // false the first error ends the stream. toList then toMaybe emits the
                    // collected list, possibly empty, once every entry is done.
                    return new ObservableFlatMapMaybe<>(observable, task, false).toList().toMaybe();
                } else {
                    return MaybeEmpty.INSTANCE;
                }
            }
            case 3: {
                // first is the balance repository the options come from; only the options are read.
                Channel channel = (Channel) second;
                Currency currency = (Currency) third;
                Collection arg2Col = (Collection) arg;
                // first option whose channel equals the requested one
                Optional match = Optional.empty();
                // A null channel skips the search, so the result is Optional.empty() without
                // reading the collection.
                if (channel != null) {
                    for (Object item : arg2Col) {
                        PaymentOption option = (PaymentOption) item;
                        if (channel.equals(option.channel)) {
                            match = Optional.of(option);
                            break;
                        }
                    }
                }
                // The result is whatever the finder yields for the matched option, or
                // Optional.empty() when nothing matched; e.g. options on channels X and Y with
                // channel Y hand the Y option to the finder.
                return (Optional) match
                        .map(new OptionalPaymentFinder(currency, 0))
                        .orElse(Optional.empty());
            }
            case 4: {
                TransactionHolder holder = (TransactionHolder) first;
                FormTemplate template = (FormTemplate) second;
                Receipt receiptHolder = (Receipt) arg;
                androidx.datastore.preferences.protobuf.i_2.v(holder.config);
                DateFormatUtil.format(receiptHolder.timestamp, new ChatFactory(11));
                String phone = template.phone;
                throw null;
            }
            case 5: {
                PaymentService service = (PaymentService) first;
                Channel arg3 = (Channel) second;
                Currency arg4 = (Currency) third;
                Collection innerCollection = (Collection) arg;

                // Same lookup as kind 3, but matching is done by PaymentService.findOption and the
                // finder is built with 1 instead of 0.
                return (Optional) PaymentService.findOption(arg3, innerCollection).map(new OptionalPaymentFinder(arg4, 1)).orElse(Optional.empty());
            }
            case 6: {
                h_2 agg = (h_2) first;
                CardInfo ACInfo = (CardInfo) second;
                PaymentDetails details = (PaymentDetails) third;
                PaymentMethod provider = (PaymentMethod) arg;
                Maybe request;

                // Ordinal 1 reads the card's account method, ordinals 2 to 9 create a payment
                // through details.option with a matching PaymentProvider and turn the resulting
                // Single into a Maybe, and ordinal 0 or any ordinal above 9 completes empty.
                switch (provider.ordinal()) {
                    case 1:
                        // Without card info the branch completes empty; with it, a null account
                        // method also gives an empty Maybe through Optional.ofNullable.
                        if (ACInfo != null) {
                            request = Maybe.fromOptional(Optional.ofNullable(ACInfo.account.method));
                            break;
                        }
                        request = MaybeEmpty.INSTANCE;
                        break;
                    case 2:
                    case 6: {
                        ConfigClient client = (ConfigClient) agg.e;
                        // Ordinals 2 and 6 share this branch and differ only in which
                        // PaymentProvider constant goes to createPayment.
                        PaymentProvider type = provider == PaymentMethod.BY_NATIVE_APPLE_PAY ? PaymentProvider.BY_NATIVE_APPLE_PAY
                                : PaymentProvider.BY_STRIPE_APPLE_PAY;
                        Single single = details.option.createPayment(type, details.params);
                        // SingleFlatMapMaybe emits whatever the mapper's Maybe emits for the
                        // created payment, so an empty mapper result completes empty and an error
                        // from createPayment is passed on.
                        request = new SingleFlatMapMaybe<>(single, new OptionalAccountMapper(client, 1));
                        break;
                    }
                    case 3: {
                        ConfigClient client = (ConfigClient) agg.f;
                        Single single = details.option.createPayment(PaymentProvider.BY_PIX, details.params);
                        request = new SingleFlatMapMaybe<>(single, new FlagMaybeMapper(client, 1));
                        break;
                    }
                    case 4: {
                        ConfigClient client = (ConfigClient) agg.g;
                        Single single = details.option.createPayment(PaymentProvider.BY_GOPAY, details.params);
                        request = new SingleFlatMapMaybe<>(single, new SingleOptionalMapper(client, 1));
                        break;
                    }
                    case 5: {
                        ConfigClient client = (ConfigClient) agg.h;
                        Single single = details.option.createPayment(PaymentProvider.BY_MTN, details.params);
                        request = new SingleFlatMapMaybe<>(single, new CardMaybeMapper(client, 1));
                        break;
                    }
                    // Like ordinal 5, this reads the same field of agg and uses CardMaybeMapper;
                    // only the provider constant differs.
                    case 7: {
                        ConfigClient client = (ConfigClient) agg.h;
                        Single single = details.option.createPayment(PaymentProvider.BY_MPESA, details.params);
                        request = new SingleFlatMapMaybe<>(single, new CardMaybeMapper(client, 1));
                        break;
                    }
                    case 8: {
                        ConfigClient client = (ConfigClient) agg.i;
                        Single single = details.option.createPayment(PaymentProvider.BY_ZAIN_CASH, details.params);
                        request = new SingleFlatMapMaybe<>(single, new ZainCashMaybeMapper(client, 1));
                        break;
                    }
                    case 9: {
                        ConfigClient client = (ConfigClient) agg.j;
                        Single single = details.option.createPayment(PaymentProvider.BY_FAWRY, details.params);
                        request = new SingleFlatMapMaybe<>(single, new PaymentMaybeMapper(client, 1));
                        break;
                    }
                    default:
                        request = MaybeEmpty.INSTANCE;
                        break;
                }

                return request;
            }
            case 7: {
                SessionController controller = (SessionController) first;
                Channel arg5 = (Channel) second;
                OrderParams orderParams = (OrderParams) third;
                Optional geoStartOption = (Optional) arg;

                // An absent start place is passed as null, and fetchOrder's return value is the
                // result unchanged.
                return controller.fetchOrder(arg5, orderParams,
                        (GeoPlace) geoStartOption.orElse(null));
            }
            case 8: {
                CacheHolder holder2 = (CacheHolder) first;
                CardInfo arg6 = (CardInfo) second;
                PaymentPurpose arg7 = (PaymentPurpose) third;
                Optional referralCodeOption = (Optional) arg;
                // The API service is reached by following holder2.client, its source and that
                // source's bus.
                ConfigClient client = (ConfigClient) holder2.client;
                Channel channel = arg6.account.channel;
                String referralCode = (String) referralCodeOption.orElse(null);
                RouteBusHolder bus = (RouteBusHolder) client.source;
                // The request carries the card's account channel, the captured purpose and the
                // referral code, null when the Optional is empty; submit's result is returned as
                // is.
                PaymentRequest paymentRequest = new PaymentRequest();
                paymentRequest.channel = channel;
                paymentRequest.purpose = arg7;
                paymentRequest.referralCode = referralCode;

                return ((ApiClient) bus.bus).service.submit(paymentRequest);
            }
            default: {
                // Always returns a two-item list with the captured destination second; the origin
                // comes from the route when present, else from the pickup location, else stays
                // null.
                InstantOfferPresenter presenter = (InstantOfferPresenter) this.first;
                Location pickup = (Location) this.second;
                ContactInfo destination = (ContactInfo) this.third;
                Optional routeOption = (Optional) arg;

                Route route = (Route) routeOption.orElse(null);

                // A route wins over the pickup: its location becomes the origin point, and its
                // place's description, only when the place is non-null, becomes the origin
                // description.
                if (route != null) {
                    Location start = route.location;
                    GeoPlace geoStartOption = route.place;

                    String defaultDescription = null;

                    if (geoStartOption != null) {
                        defaultDescription = geoStartOption.description;
                    }

                    GeoPoint startPoint = GeoUtils.toLatLng(start);
                    ContactInfo origin = new ContactInfo();
                    origin.point = startPoint;
                    origin.description = defaultDescription;
                    return Arrays.asList(origin, destination);
                } else if (pickup == null) {

                    // With neither route nor pickup the origin slot is null, keeping destination
                    // at index 1.
                    return Arrays.<ContactInfo>asList(null, destination);
                }

                // E.g. an empty route Optional with a pickup Location gives [origin at
                // toLatLng(pickup) with a null description, destination].
                GeoPoint pickupPoint = GeoUtils.toLatLng(pickup);
                ContactInfo origin = new ContactInfo();
                origin.point = pickupPoint;
                origin.description = null;
                return Arrays.asList(origin, destination);
            }
        }
    }
}
