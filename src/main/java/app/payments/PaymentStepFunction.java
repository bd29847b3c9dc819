/*
 * Rx Function that builds a request or pipeline step for one of several payment and ride flows:
 * caseIndex chooses the flow, and target, first, second and third hold the objects that flow
 * captured. Cases 0 to 2 work with payment accounts and top-ups, case 5 sends an order status for
 * a driver session, case 6 batches a PaymentEvent's items, and the default case waits for a
 * matching offer while it folds ride updates into statistics. The two general constructors store
 * their third and fourth arguments in different fields, so a caller has to use the one whose order
 * matches the case it builds.
 */
package app.payments;

import profile.ActionDispatcher;

import app.common.ResponseBase;

import app.protobuf.schema.OrderRequest;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.RideDetails;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableReduceSeedSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTakeUntil;
import io.reactivex.rxjava3.internal.operators.single.SingleCache;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.subjects.PublishSubject;

import j$.util.Objects;
import java.util.Optional;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.report.ReportBase;

import api.ApiClient;
import api.payment.Channel;
import api.payment.GeoPlace;
import api.payment.Money;
import api.payment.MpesaPaymentRequestData;
import api.payment.MtnPaymentRequestData;
import api.payment.PayGatePaymentRequestData;
import api.payment.response.PaymentResponse;

import app.model.AccountInfo;
import app.model.AccountRequest;
import app.model.AccountResult;
import app.model.PaymentAccountRequest;
import app.model.PaymentEvent;
import app.model.PaymentProvider;
import app.model.PaymentRequest;
import app.model.WalletRecord;

import app.account.AccountRecord;
import app.address.AddressFormatter;
import app.cache.CacheHolder;
import app.wallet.CardInfo;
import app.crypto.Cipher;
import app.encoding.MessageEncoder;
import app.gateway.GatewayBase;
import app.proto.ProtoMessage;

import wallettopup.PayGateClient;
import wallettopup.TopUpClient;

import payment.mapping.PayGatePayloadMapper;

import app.dispatch.DispatchingCallback;
import app.pipeline.SwitchedStep;
import app.offers.OfferFunctions;
import app.offers.OfferListSource;
import app.driver.status.LocationStatusCoordinator;
import app.driver.status.StatusFilter;
import app.driver.status.StatusMapper;
import app.wallet.topup.WalletMatchPredicate;
import app.statistics.ChroniclerStatistics;
import app.provider.ProviderLookup;
import app.provider.ProviderReport;
import app.task.listener.SettingsModel;
import app.orders.OrderDataSource;
import app.driver.rx.DeferredAction;
import location.stream.LocationBatchSender;
import app.core.LocationPostAction;
import driver.session.DriverSession;
import driver.session.TransactionRecord;
import app.transactions.TransactionContext;
import pricing.RideStatusSets;
import ordertracking.OrderTracker;
import app.batch.BatchProcessor;
import app.payment.ops.PaymentOperation;

public final class PaymentStepFunction implements Function {
    /**
     * Selects the branch in apply; the four-argument constructor always sets it to 6.
     */
    public final int caseIndex;

    public final Object target;

    public final Object first;

    public final Object third;

    public final Object second;

    /**
     * The cache holder, card info, account info and string go into the fields that case 6 reads.
     */
    public PaymentStepFunction(CacheHolder cacheHolder, CardInfo cardInfo, AccountInfo accountInfo, String str) {
        this.caseIndex = 6;
        this.target = cacheHolder;
        this.first = cardInfo;
        this.third = accountInfo;
        this.second = str;
    }

    @Override
    public final Object apply(Object obj) {
        int caseIndex = this.caseIndex;
        // Stays null unless the default case finds a provider code.
        String code = null;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        Object target = this.target;
        switch (caseIndex) {
            case 0: {
                PaymentAccountManager paymentAccountManager = (PaymentAccountManager) target;
                Channel channel = (Channel) first;
                String previousValue = (String) second;
                String currentValue = (String) third;
                AccountResult accountResult = (AccountResult) obj;
                Single single;
                // Any result other than OK fails the Single with a message naming that result, and
                // no request is sent.
                if (accountResult == AccountResult.OK) {
                    // The password comes from the WalletRecord kept for this channel in
                    // accountState, so this case expects findFirst to have loaded a cache that
                    // holds a record for the channel.
                    String password = ((WalletRecord) paymentAccountManager.accountState.records.get(channel)).password;
                    Cipher cipher = (Cipher) paymentAccountManager.cipher;
                    String seed = cipher.encrypt(cipher.baseValue(), password);
                    // Both the old and the new value go through resolveValue, so either one
                    // becomes null when normalize returns null.
                    String primary = paymentAccountManager.resolveValue(previousValue, password);
                    String secondary = paymentAccountManager.resolveValue(currentValue, password);
                    PayGateClient payGateClient = (PayGateClient) (GatewayBase) paymentAccountManager.client.target;
                    AccountRequest accountRequest = new AccountRequest(channel);
                    accountRequest.seed = seed;
                    PayGatePaymentRequestData requestData = new PayGatePaymentRequestData();
                    requestData.primary = primary;
                    requestData.secondary = secondary;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // An IOException from encoding is returned as an error Single rather than
                        // thrown out of apply.
                        accountRequest.payload = MessageEncoder.encode(requestData);
                    } catch (IOException e) {
                        return Single.error(e);
                    }
                    Single response = ((ApiClient) payGateClient.api).transport.send(accountRequest);
                    // The response is mapped by OfferFunctions(2) and then by the pay gate's
                    // payload mapper through DispatchingCallback(6).
                    SingleMap mapped = new SingleMap<>(response, new OfferFunctions(2));
                    PayGatePayloadMapper mapper = payGateClient.mapper;
                    single = new SingleMap<>(mapped, new DispatchingCallback(mapper, 6));
                } else {
                    single = Single.error(new Throwable("Can't delete previous payment account with " + accountResult + " result"));
                }
                return single;
            }
            case 1: {
                PaymentService paymentService = (PaymentService) target;
                PaymentProvider paymentProvider = (PaymentProvider) second;
                Channel channel = (Channel) first;
                Money money = (Money) third;
                ResponseBase response = (PaymentResponse) obj;
                // The response payload supplies the second channel of the PaymentRequest, beside
                // the captured channel.
                Channel responseChannel = (Channel) response.payload;
                TopUpClient topUpClient = paymentService.dependencies.client;
                AccountInfo accountInfo = AddressFormatter.toAccountInfo(money);
                PaymentRequest paymentRequest = new PaymentRequest(channel, responseChannel, accountInfo);
                // Only Mpesa and MTN get a provider-specific payload; for any other provider the
                // request is sent with no payload set here.
                if (paymentProvider == PaymentProvider.BY_MPESA) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        paymentRequest.payload = MessageEncoder.encode(new MpesaPaymentRequestData());
                    } catch (IOException e) {
                        return Single.error(e);
                    }
                } else if (paymentProvider == PaymentProvider.BY_MTN) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        paymentRequest.payload = MessageEncoder.encode(new MtnPaymentRequestData());
                    } catch (IOException e) {
                        return Single.error(e);
                    }
                }
                Single single = ((ApiClient) topUpClient.api).transport.send(paymentRequest);
                // SwitchedStep(18) maps the top-up response together with the provider.
                return new SingleMap<>(single, new SwitchedStep(18, topUpClient, paymentProvider));
            }
            case 2: {
                PaymentService paymentService = (PaymentService) target;
                Channel channel = (Channel) first;
                CardInfo cardInfo = (CardInfo) second;
                Money money = (Money) third;
                Optional optional = (Optional) obj;
                Channel cardChannel = cardInfo.details.channel;
                // An empty Optional sends a null reference.
                String reference = (String) optional.orElse(null);
                TopUpClient topUpClient = paymentService.dependencies.client;
                AccountInfo accountInfo = AddressFormatter.toAccountInfo(money);
                PaymentRequest paymentRequest = new PaymentRequest(channel, cardChannel, accountInfo);
                PaymentAccountRequest accountRequest = new PaymentAccountRequest(paymentRequest);
                accountRequest.reference = reference;
                // The send result is returned as it is, with no mapping step.
                return ((ApiClient) topUpClient.api).transport.send(accountRequest);
            }
            case 3: {
                PaymentService paymentService = (PaymentService) target;
                AccountRecord accountRecord = (AccountRecord) third;
                Channel channel = (Channel) obj;
                String accountId = accountRecord.accountId;
                throw null;
            }
            case 5: {
                DriverSession driverSession = (DriverSession) target;
                TransactionContext transactionContext = (TransactionContext) second;
                Channel channel = (Channel) first;
                GeoPlace geoPlace = (GeoPlace) third;
                OrderTracker orderTracker = (OrderTracker) obj;
                OrderStatus currentStatus = orderTracker.getStatus();
                Set trackedStatuses = RideStatusSets.EN_ROUTE;
                // For example, a tracker in an EN_ROUTE status whose context status is outside
                // EN_ROUTE gives shouldFlush true; both inside or both outside gives false.
                boolean contains = trackedStatuses.contains(currentStatus);
                boolean contains2 = trackedStatuses.contains((OrderStatus) transactionContext.status);
                // Leaving a tracked status for an untracked one flushes pending data first
                boolean shouldFlush = contains && !contains2;
                if (shouldFlush) {
                    OrderDataSource orderDataSource = driverSession.orderStore.dataSource;
                    // A missing data source skips only the flush; the request is still sent and
                    // the batch sender is still suspended below.
                    if (orderDataSource != null) {
                        orderDataSource.flush();
                    }
                }
                // The status sent is the context's status, not the tracker's current one.
                OrderStatus status = (OrderStatus) transactionContext.status;
                OrderRequest orderRequest = new OrderRequest();
                orderRequest.channel = channel;
                orderRequest.status = status;
                orderRequest.geoPlace = geoPlace;
                orderRequest.rideDetails = (RideDetails) transactionContext.details;
                orderRequest.description = (String) transactionContext.extra;
                orderRequest.active = transactionContext.active;
                // The request is built before the transaction record so that the doFinally steps
                // below wrap the send itself.
                Single single = driverSession.sendOrderRequest(orderRequest);
                TransactionContext transactions = driverSession.transactions;
                // While transactions are active, a TransactionRecord stamped with the session
                // clock is appended, and DeferredAction(6) runs on it when the send ends in
                // success, error or disposal.
                if (transactions.active) {
                    long now = ((DriverSession) transactions.extra).clock.now();
                    TransactionRecord transactionRecord = new TransactionRecord(transactions, channel, status, now);
                    ((List) transactions.details).add(transactionRecord);
                    single = new SingleDoFinally<>(single, new DeferredAction(transactionRecord, 6));
                }
                if (shouldFlush) {
                    LocationBatchSender locationBatchSender = driverSession.batchSender;
                    // The sender is suspended when this step is built, and LocationPostAction(1)
                    // runs once the send ends in any way.
                    locationBatchSender.suspended = true;
                    single = new SingleDoFinally<>(single, new LocationPostAction(locationBatchSender, 1));
                }
                return single;
            }
            case 6: {
                CacheHolder cacheHolder = (CacheHolder) target;
                CardInfo cardInfo = (CardInfo) first;
                AccountInfo accountInfo = (AccountInfo) third;
                String str = (String) second;
                PaymentEvent paymentEvent = (PaymentEvent) obj;
                BatchProcessor batchProcessor = (BatchProcessor) cacheHolder.batchProcessor;
                List list = paymentEvent.items;
                // A null item list is replaced by an empty list so the processor always gets a
                // list; the event itself is passed as the third argument.
                return batchProcessor.process(list == null ? new ArrayList<>() : list, new PaymentOperation(cacheHolder, cardInfo, accountInfo, str, 4), paymentEvent);
            }
            default: {
                LocationStatusCoordinator locationStatusCoordinator = (LocationStatusCoordinator) target;
                OfferListSource offerListSource = (OfferListSource) first;
                ReportBase reportBase = (ReportBase) second;
                Observable observable = (Observable) third;
                OrderTracker orderTracker = (OrderTracker) obj;
                // The tracked order's channel is used both to match offers and to key the
                // statistics.
                Channel channel = orderTracker.getOrder().channel;
                // Offers from the source's PublishSubject must pass StatusFilter on the
                // coordinator, a match on the order's channel and OfferFunctions(24), and each one
                // that passes goes to StatusMapper(3).
                PublishSubject subject = offerListSource.source.subject();
                ObservableFilter filter = new ObservableFilter<>(subject, new StatusFilter(locationStatusCoordinator, 1));
                ObservableFilter channelFilter = new ObservableFilter<>(filter, new WalletMatchPredicate(channel, 4));
                Observable matched = new ObservableFilter<>(channelFilter, new OfferFunctions(24)).doOnNext(new StatusMapper(locationStatusCoordinator, 3));
                // Only the first match is taken; with a null default, the Single fails with
                // NoSuchElementException if the offers complete before any match.
                ObservableElementAtSingle firstMatch = new ObservableElementAtSingle<>(matched, 0L, null);
                // Caching lets this one match both end the update stream and feed the zip while
                // subscribing upstream only once.
                Single singleCache = new SingleCache<>(firstMatch);
                ObservableFilter updates = new ObservableFilter<>(observable, new OfferFunctions(23));
                Observable other = singleCache.toObservable();
                Objects.requireNonNull(other, "other is null");
                // Updates that pass OfferFunctions(23) are taken until the first match arrives.
                ObservableTakeUntil observableTakeUntil = new ObservableTakeUntil<>(updates, other);
                ChroniclerStatistics chroniclerStatistics = new ChroniclerStatistics(channel);
                // When the provider has a code, its decimal string is set on the statistics;
                // otherwise the field keeps its constructed value.
                Integer providerCode = ProviderLookup.findCode(((ProviderReport) reportBase).provider);
                if (providerCode != null) {
                    code = providerCode.toString();
                }
                if (code != null) {
                    chroniclerStatistics.code = code;
                }
                // The statistics object is the reduce seed, folded over the updates with
                // SettingsModel(6), and the result is zipped with the match through
                // DispatchingCallback(3); a new seed is built on each apply call.
                Single zipped = Single.zip(singleCache, new ObservableReduceSeedSingle<>(observableTakeUntil, chroniclerStatistics, new SettingsModel(6)),
                        new DispatchingCallback(locationStatusCoordinator, 3));
                // Any error from the zip is also handed to ActionDispatcher(12) with the
                // coordinator and tracker, and it still reaches the subscriber.
                return new SingleDoOnError<>(zipped, new ActionDispatcher(12, locationStatusCoordinator, orderTracker));
            }
        }
    }

    /**
     * The arguments fill target, first, second and third in that order.
     */
    public PaymentStepFunction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.caseIndex = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    /**
     * Here the Channel becomes first and the second argument becomes second, so the Channel lands
     * where cases 0, 1, 2 and 5 read their channel.
     */
    public PaymentStepFunction(Object obj, Object obj2, Channel channel, ProtoMessage protoMessage, int i) {
        this.caseIndex = i;
        this.target = obj;
        this.second = obj2;
        this.first = channel;
        this.third = protoMessage;
    }
}
