/*
 * Keeps a driver's session state and turns incoming protocol messages into updates on its
 * subjects. handleMessage routes by message id: orders go into ordersById through
 * updateOrderEntry, transaction pages into transactionGroup and the balance, the profile and
 * channel data through refresh and applyDriverProfile, and status updates into statusSubject,
 * while other ids go to the superclass. applyDriverProfile reads both the profile and channelsData
 * and may send back an updated channel selection, so it runs again whenever either arrives. reset
 * returns the session to offline, reports every known order as removed and clears the orders and
 * transactions.
 */
package driver.session;

import util.Checks;

import app.offers.OfferListSource;

import utils.IoUtils;

import base.ScreenComponent;

import service.ServiceState;

import store.ConfigStore;

import app.protobuf.schema.AccountInfo;
import app.protobuf.schema.AccountMode;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsDataSource;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.CompactProfile;
import app.protobuf.schema.DriverState;
import app.protobuf.schema.DriverStatusUpdate;
import app.protobuf.schema.ExtendedProfile;
import app.protobuf.schema.Feature;
import app.protobuf.schema.ItemsResult;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.ResultFlag;
import app.protobuf.schema.Transaction;
import app.protobuf.schema.Vehicle;
import app.protobuf.schema.VehicleType;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import j$.util.Objects;
import java.util.Optional;

import contacts.CurrentContact;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Supplier;

import api.payment.GeoPlace;
import api.payment.ProfileSettings;
import api.payment.Channel;
import api.payment.Order;
import api.payment.Money;

import app.payments.PaymentStepFunction;

import serialization.MessageParser;

import app.util.OrderErrorHandler;

import app.dispatch.state.OrderListView;
import app.dispatch.state.OrderListPresenter;

import app.orders.di.CoreHandler;
import app.orders.di.OrdersComponent;

import app.trips.data.TripEventBus;

import channels.ChannelsLoad;
import cache.CacheHolder;
import sorting.ChannelComparator;
import app.proto.ProtoMessage;
import tracking.Analytics;
import analytics.AnalyticsClient;
import telemetry.FirebaseTracker;
import codec.MessageCodec;
import tasks.DeferredLookup;
import controllers.ControllerFactory;
import location.stream.LocationBatchSender;
import request.PendingRequest;
import compare.FieldComparator;
import logging.AppLogger;
import inject.ValueProvider;
import status.StatusGuard;

public final class DriverSession extends ScreenComponent implements OrderListView, repository.AccountRepository,
        repository.BalanceRepository, repository.OfficeRepository, repository.TariffRepository,
        repository.CreditRepository, repository.PaymentRepository, repository.LoyaltyRepository {

    /**
     * Starts as TRUE, so a subscriber sees online before any update arrives.
     */
    public final BehaviorSubject onlineSubject = BehaviorSubject.createDefault(Boolean.TRUE);
    public final PublishSubject newMessageSubject = PublishSubject.create();
    /**
     * A BehaviorSubject, so a late subscriber gets the latest ResultFlag at once.
     */
    public final BehaviorSubject orderSubject = BehaviorSubject.create();
    public final PublishSubject transactionsSubject = PublishSubject.create();
    public final PublishSubject tripInfoSubject = PublishSubject.create();
    /**
     * Mirrors driverStatus: every place that changes driverStatus also emits the new value here,
     * starting from OFFLINE.
     */
    public final BehaviorSubject statusSubject;
    public final PublishSubject removedOrdersSubject;
    public final PublishSubject driverMessageSubject;
    /**
     * Order id to Order, holding only orders whose state is non-null; updateOrderEntry and
     * onOrderListChanged keep it, and reset empties it.
     */
    public final HashMap ordersById;
    public final CacheHolder cache;
    public DriverState driverStatus;
    public OrdersComponent stateCallback;

    /**
     * Holds the current transactions generation; handleMessage either prepends to its items or
     * archives them.
     */
    public final ConfigStore transactionGroup;

    public ValueProvider orderHandler;
    public ValueProvider serviceHandler;
    public ValueProvider routeHandler;

    /**
     * Set only from the first sorted item of a 265 message; null when that message had no items.
     */
    public Money tripInfo;

    public final OrderListPresenter observer;
    public Completable completion;
    /**
     * Also exposed as transactions; applyDriverProfile sets its hang trap flag.
     */
    public final StatusGuard driverFlags;

    public Disposable disposable;
    public CoreHandler pendingState;

    /* What the driver main screen reads from the session. */
    public Object account;
    public Object heatmapConfig;
    public Object mapState;
    public di.Provider ordersRepositoryProvider;
    public final base.ScreenComponent.TimeOffset timeOffset = new base.ScreenComponent.TimeOffset();
    /** Values the screens keep for the session, such as which dialogs were shown. */
    public final HashMap<String, Object> flags = new HashMap<>();
    public final HashMap<String, Object> storage = new HashMap<>();
    public final HashMap<Object, Object> conversations = new HashMap<>();
    public final PublishSubject<Object> accountUpdates = PublishSubject.create();
    public final PublishSubject<Object> appEvents = PublishSubject.create();
    public final PublishSubject<Object> conversationUpdates = PublishSubject.create();
    public final PublishSubject<Object> messageUpdates = PublishSubject.create();
    /** The notifications status (ResultFlag, message 409), as the main screen reads it. */
    public final io.reactivex.rxjava3.core.Observable<Object> jobUpdates = orderSubject;
    /** The balance after each transactions message, as an Optional of Money. */
    public final io.reactivex.rxjava3.core.Observable<Object> jobRemovals = tripInfoSubject;
    public final PublishSubject<Object> mapLocation = PublishSubject.create();
    public final PublishSubject<Object> settingsChanges = PublishSubject.create();
    /** The driver's status (statusSubject) as a model.DriverStatus of the same name. */
    public final io.reactivex.rxjava3.core.Observable<Object> unreadFlag;
    /** The contact that the on-the-way popups are titled with. */
    public final CurrentContact contacts = new CurrentContact();
    /** The on-the-way views while shown, the top one first; peek() gives the visible view. */
    public final ArrayDeque<Object> views = new ArrayDeque<>();

    public DriverSession(Scheduler scheduler) {
        // The superclass gets a new ServiceState, which later profile and time zone updates write
        // into.
        super(scheduler, new ServiceState());
        DriverState offline = DriverState.OFFLINE;
        this.statusSubject = BehaviorSubject.createDefault(offline);
        // Converted by constant name, so valueOf throws IllegalArgumentException if
        // model.DriverStatus lacks a DriverState's name.
        this.unreadFlag = statusSubject.map(state -> model.DriverStatus.valueOf(((DriverState) state).name()));
        this.removedOrdersSubject = PublishSubject.create();
        this.driverMessageSubject = PublishSubject.create();
        this.ordersById = new HashMap<>();
        this.cache = new CacheHolder(20, 0);
        // Kept equal to statusSubject's default so both start OFFLINE.
        this.driverStatus = offline;
        this.transactionGroup = new ConfigStore(this, 0);
        this.observer = new OrderListPresenter(this);
        // The presenter serves both as the order list's observer and as the session's order store.
        this.orderStore = observer;
        this.driverFlags = new StatusGuard(this, 0);
        // The order requests read the same flags as the session's transactions.
        this.transactions = driverFlags;
        ChannelComparator comparator = new ChannelComparator(this, 1);
        listeners.comparator = comparator;
    }

    /**
     * Returns null when nothing is stored under the key. A stored value that fails to decode is
     * removed before the IOException is thrown, so the next read returns null instead of failing
     * again.
     */
    public static ProtoMessage readMessage(DriverSession driverPhoneInfo, String str) throws IOException {
        AppLogger log = driverPhoneInfo.logger;
        String stored = driverPhoneInfo.localStorage.read(str);
        ProtoMessage protoMessage = null;
        if (stored != null) {
            try {
                protoMessage = MessageCodec.decode(stored, new MessageParser());
            } catch (ClassCastException e) {
                // A ClassCastException gets its own log message and is wrapped the same way; the
                // key is still dropped.
                driverPhoneInfo.localStorage.remove(str);
                log.error("Unable to read from local key='" + str + "'storage due to ClassCastException", e);
                throw new IOException(e);
            } catch (IOException | NumberFormatException e2) {
                driverPhoneInfo.localStorage.remove(str);
                log.error("Can not read message from local storage. Key = " + str, e2);
                throw new IOException(e2);
            }
        }
        return protoMessage;
    }

    /**
     * Treats a null list as empty for subscribers. Known ids missing from the new list are dropped
     * and reported: with orders 1, 2 and 3 known and a list of 2 and 4, orders 2 and 4 are filed
     * through updateOrderEntry while 1 and 3 are removed and emitted.
     */
    @Override
    public final void onOrderListChanged(ArrayList arrayList) {
        List<Order> emptyList;
        if (arrayList != null) {
            emptyList = arrayList;
        } else {
            emptyList = Collections.emptyList();
        }
        this.orderListSubject.onNext(emptyList);
        // Copied so removing listed ids does not touch ordersById itself.
        HashSet hashSet = new HashSet(this.ordersById.keySet());
        if (arrayList != null) {
            for (Order order : (ArrayList<Order>) arrayList) {
                hashSet.remove(order.id);
                updateOrderEntry(order);
            }
        }
        // Orders no longer in the list are reported as removed
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            Object removedId = it.next();
            // Removed from the map before being emitted, so a subscriber reading ordersById no
            // longer finds it.
            this.ordersById.remove(removedId);
            this.removedOrdersSubject.onNext(removedId);
        }
    }

    /**
     * Looks the order up lazily on subscription, fails with a message naming the id and status if
     * the lookup is empty, lets OrderErrorHandler see any error, then continues with
     * PaymentStepFunction on the found value.
     */
    @Override
    public final Single updateOrder(Channel orderId,
                                    StatusGuard status,
                                    GeoPlace place) {
        TripEventBus events = (TripEventBus) ((OfferListSource) this.serviceHandler.get()).state.provider;
        // Throws NullPointerException here, before the chain is built, if the provider is null.
        events.getClass();
        Maybe maybe = new MaybeDefer<>(new DeferredLookup(13, events, orderId));
        OrderStatus orderStatus = (OrderStatus) status.orderStatus;
        String message = "Updated order is null, orderId = " + orderId + ", status = " + orderStatus;
        Single single = maybe.switchIfEmpty(Single.error(new Throwable(message)));
        SingleDoOnError withErrorHandler = new SingleDoOnError<>(single, new OrderErrorHandler(this, orderId, status, 5));
        return new SingleFlatMap<>(withErrorHandler, new PaymentStepFunction(this, status, orderId, place, 5));
    }

    /**
     * Returns null, not an empty list, when the store has no items; otherwise each Transaction's
     * summary in store order.
     */
    public final List getTransactions() {
        ConfigStore configStore = this.transactionGroup;
        LinkedList linkedList = null;
        if ((List) configStore.items != null) {
            linkedList = new LinkedList();
            for (Transaction item : (List<Transaction>) configStore.items) {
                linkedList.add(item.summary());
            }
        }
        return linkedList;
    }

    public final CoreHandler getPendingState() {
        return (CoreHandler) IoUtils.orElseGet(this.pendingState, new ControllerFactory(this, 1));
    }

    /**
     * Order matters for subscribers: the status goes OFFLINE before each known order is reported
     * removed, and the ids are copied first so the map is cleared only after every removal is
     * emitted.
     */
    @Override
    public final void reset() {
        this.activeSubject.onNext(Boolean.FALSE);
        this.resetSubject.onNext(ChannelsLoad.INSTANCE);
        this.lastResult = null;
        this.profile = null;

        LocationBatchSender locationBatchSender = this.locationSender;
        // The sender is resumed and its pending locations are discarded.
        locationBatchSender.suspended = false;
        ArrayList arrayList = locationBatchSender.pendingLocations;
        if (arrayList != null) {
            arrayList.clear();
        }

        this.pendingActions.clear();
        PendingRequest request = this.pendingRequest;
        request.active = false;
        request.payload = null;
        retryTimer.stop();
        this.driverStatus = DriverState.OFFLINE;
        this.statusSubject.onNext(this.driverStatus);
        for (Object removedId : new ArrayList(this.ordersById.keySet())) {
            this.removedOrdersSubject.onNext(removedId);
        }
        this.ordersById.clear();
        this.transactionGroup.clear();
    }

    /**
     * Returns true for each id handled here and the superclass's answer for any other. The message
     * is cast by id: 265 to ItemsResult, 405 to ChannelsResult, 610 to DriverStatusUpdate, 408 to
     * ChannelsDataHolder and 409 to ResultFlag.
     */
    @Override
    public final boolean handleMessage(ProtoMessage message) {
        int id = message.getId();
        if (id == 2051) {
            // An order of the driver's list, one message each: filed, or dropped once it has no state.
            updateOrderEntry((Order) message);
            return true;
        }
        boolean z = true;
        if (id != 265) {
            if (id != 405) {
                if (id != 610) {
                    if (id != 408) {
                        if (id != 409) {
                            z = super.handleMessage(message);
                        } else {
                            ResultFlag resultFlag = (ResultFlag) message;
                            this.orderSubject.onNext(resultFlag);
                        }
                    } else {
                        this.channelsData = (ChannelsDataHolder) message;
                        // The same settings are what the working radius page reads and saves a copy of.
                        this.workSettings = this.channelsData;
                        applyDriverProfile();
                        // The main screen's cooldown line follows the settings' cooldown (none: empty).
                        this.settingsChanges.onNext(Optional.ofNullable(((ChannelsDataHolder) message).cooldown));
                    }
                } else {
                    DriverStatusUpdate driverPayments = (DriverStatusUpdate) message;
                    // Objects.equals, so the update also applies when both ids are null; updates
                    // for another driver are ignored.
                    if (Objects.equals(this.driverId, driverPayments.driverId)) {
                        this.driverStatus = driverPayments.status;
                        this.statusSubject.onNext(this.driverStatus);
                        // The presenter gets an empty list and whether the new status is ONLINE.
                        this.observer.onOnlineChanged(new ArrayList(), this.driverStatus == DriverState.ONLINE);
                    }
                }
            } else {
                // The refresh makes it the profile that the screens read (channelsResult).
                this.profile = (ChannelsResult) message;
                refresh();
                // Its server time zone is what the time page compares the device's against.
                this.payload = this.profile;
                this.timezoneUpdates.onNext(this.profile);
                // Dates show in that zone (the formatters' zone id), built anew from it.
                Long zoneOffset = ((ChannelsResult) this.profile).serverTime;
                // Without serverTime the zone id and the cached formats are left as they were.
                if (zoneOffset != null) {
                    ((ServiceState) this.serviceState).timeZoneId = app.text.TextOutput.formatOffset(zoneOffset);
                    ((ServiceState) this.serviceState).dateFormats = null;
                }
                applyDriverProfile();
            }
        } else {
            ItemsResult itemsResult = (ItemsResult) message;
            List items = itemsResult.items;
            List transactions = getTransactions();
            // Throws when transactions are already stored but the message's items are null.
            if (transactions != null && items == null) {
                throw new RuntimeException("received null transactions when " + "current generation == " + ((Transaction) transactions.get(0)).generation + "current transactions ==" + transactions);
            }
            if (Checks.isNotEmpty(items)) {
                ConfigStore configStore = this.transactionGroup;
                configStore.getClass();
                if (items != null) {
                    // Sorted in reverse of FieldComparator(14)'s order, so items.get(0) below is
                    // the first item of that reversed order, which the generation check and the
                    // balance read.
                    Collections.sort(items, Collections.reverseOrder(new FieldComparator(14)));
                }
                // Same generation: prepend the new items; otherwise archive the old generation
                if ((List) configStore.items != null) {
                    // Compares the stored head's generation with the new head's: stored 7 and
                    // incoming 7 puts the new items in front of the stored ones, while incoming 8
                    // archives the stored list and starts over with the new one.
                    if (((Transaction) ((List) configStore.items).get(0)).generation.longValue() == ((Transaction) items.get(0)).generation.longValue()) {
                        ((List) configStore.items).addAll(0, items);
                    } else {
                        configStore.archive((List) configStore.items);
                        configStore.items = items;
                    }
                } else {
                    configStore.items = items;
                }
                // Emitted only when items were stored; an empty message still updates the balance
                // below.
                this.transactionsSubject.onNext(items);
            }
            Money money = null;
            if (Checks.isNotEmpty(items)) {
                Transaction latest = (Transaction) items.get(0);
                // The balance and its currency come from the first item after sorting.
                money = new Money(latest.balance, latest.currency);
            }
            // When the message had no items the balance becomes null and subscribers get an empty
            // Optional.
            this.tripInfo = money;
            this.tripInfoSubject.onNext(Optional.ofNullable(this.tripInfo));
        }
        return z;
    }

    /** The driver's new fixes: the order list's taximeters take them, then the session's listeners. */
    public final void onLocations(List fixes) {
        this.observer.onLocations(fixes);
    }

    /**
     * Every order is emitted on orderUpdates first; a null state then means removal, which is
     * reported even when the id was not in the map.
     */
    @Override
    public final void updateOrderEntry(Order order) {
        this.orderUpdates.onNext(order);
        if (order.state != null) {
            this.ordersById.put(order.id, order);
            return;
        }
        this.ordersById.remove(order.id);
        this.removedOrdersSubject.onNext(order.id);
    }

    /**
     * Taking the profile as the current one, the session also takes the driver's own id and licence
     * from the driver's profile, once it has one.
     */
    @Override
    public final void refresh() {
        // Runs the superclass refresh first; with no data source the previous driverId and licence
        // are kept, and a data source without a licence clears any earlier licence.
        super.refresh();
        if (this.dataSource != null) {
            ChannelsDataSource driver = (ChannelsDataSource) this.dataSource;
            this.driverId = driver.driverId;
            app.data.DriverLicense license = null;
            if (driver.license != null) {
                license = new app.data.DriverLicense();
                license.number = driver.license;
            }
            this.driverLicense = license;
        }
    }

    /**
     * Reads profile and dataSource without null checks, so both must be set before it is called.
     */
    @Override
    public final void applyDriverProfile() {
        ChannelsResult channelsResult = (ChannelsResult) this.profile;
        Iterator it = Checks.orEmpty(channelsResult.tariffs).iterator();
        while (it.hasNext()) {
            BatchConfig batchConfig = (BatchConfig) it.next();
            // Tariffs lacking a vehicle type or a tariff type are dropped through the iterator,
            // with a warning.
            if (batchConfig.vehicleType == null || batchConfig.tariffType == null) {
                logger.warn("Tariff has null vehicleType or tariffType. Remove this tariff from driver profile extra. Tariff: " + batchConfig);
                it.remove();
            }
        }

        Collection collection = channelsResult.tariffs;
        int size = 0;
        if (collection != null) {
            size = collection.size();
        }
        // An empty tariff list is stored as null rather than as an empty list.
        if (size == 0) {
            channelsResult.tariffs = null;
        }

        ((ServiceState) this.serviceState).profile = channelsResult;
        // Stays null when the data source has no vehicle, so only tariffs whose vehicleType is
        // null match below.
        VehicleType vehicleType = null;
        Vehicle vehicle = ((ChannelsDataSource) this.dataSource).vehicle;
        if (vehicle != null) {
            vehicleType = vehicle.type;
        }
        // Before any channel data (408) there is no selection yet; the 408 applies the profile again.
        ChannelsDataHolder channelsData = (ChannelsDataHolder) this.channelsData;
        List tariffs = channelsData == null ? null : channelsData.channels;
        // Starts from the current selection and appends to it: with channels [a], profile tariffs
        // a and b of the vehicle's type and c of another type, the list becomes [a, b].
        ArrayList list = new ArrayList(Checks.orEmpty(tariffs));
        // Add tariffs of the current vehicle type that are not selected yet
        for (BatchConfig batchConfig : (List<BatchConfig>) Checks.orEmpty(((ChannelsResult) this.profile).tariffs)) {
            if (batchConfig.vehicleType == vehicleType && !Checks.contains(batchConfig.id, tariffs)) {
                list.add(batchConfig.id);
            }
        }

        // Sends only when channel data exists and appending changed the selection; in the example,
        // [a, b] differs from [a], so the object returned by copy() gets the new channels and is
        // sent, and channelsData itself is not modified here.
        if (channelsData != null && !list.isEmpty() && !list.equals(Checks.orEmpty(tariffs))) {
            ChannelsDataHolder updated = channelsData.copy();
            updated.channels = list;
            send(updated).subscribe(new ProfileSyncHandler(this, 0), new ProfileSyncErrorHandler(this, 1));
        }

        // The location sender takes its last sent time from the profile's locationSentAt.
        this.locationSender.lastSentTime = channelsResult.locationSentAt;
        // The hang trap is on only while the profile's features list it.
        this.driverFlags.hangTrapEnabled = Checks.contains(Feature.DRIVER_CHANGE_ORDER_STATUS_HANG_TRAP, channelsResult.features);

        // The profile listeners run before the loaded and channels events are emitted.
        Iterator it2 = this.profileListeners.iterator();
        while (it2.hasNext()) {
            ((Runnable) it2.next()).run();
        }
        this.profileLoadedSubject.onNext(ChannelsLoad.INSTANCE);
        // The working channels page loads the profile's tariffs and the enabled channels from here.
        this.channelsUpdates.onNext(this);

        ChannelsResult current = (ChannelsResult) this.profile;
        if ((Object) current instanceof CompactProfile) {
            CompactProfile compactProfile = (CompactProfile) (Object) current;
            int count = compactProfile.count;
            long timestamp = compactProfile.timestamp;
        } else if ((Object) current instanceof ExtendedProfile) {
            ExtendedProfile extendedProfile = (ExtendedProfile) (Object) current;
            int count2 = extendedProfile.count;
            long timestamp2 = extendedProfile.timestamp;
        }
    }

    /**
     * The message is stored even when null, but only a non-null one is emitted.
     */
    @Override
    public final void onMessage(ProtoMessage message) {
        this.lastMessage = message;
        if (message != null) {
            this.messageSubject.onNext(this.lastMessage);
        }

        // Settings are copied from the profile only while none are held, so a profile without
        // settings is checked again on each message; profile must be set.
        if (this.settings == null) {
            ProfileSettings profileSettings = ((ChannelsResult) this.profile).settings;
            this.settings = profileSettings;
            if (profileSettings != null) {
                this.settingsSubject.onNext(this.settings);
            }
        }

        if (message instanceof AccountInfo) {
            AccountInfo accountInfo = (AccountInfo) message;
            Channel channel = this.channel;
            // For a demo account with a channel, the channel's text becomes the analytics user id;
            // a missing supplier, client or FirebaseAnalytics instance skips it.
            if (accountInfo.mode == AccountMode.DEMO && channel != null) {
                String userId = channel.toString();
                Supplier clientSupplier = Analytics.clientSupplier;
                AnalyticsClient client;
                if (clientSupplier != null) {
                    client = (AnalyticsClient) clientSupplier.get();
                } else {
                    client = null;
                }
                if (client != null) {
                    // The client is cast to FirebaseTracker, so another client type throws
                    // ClassCastException.
                    FirebaseAnalytics firebaseAnalytics = ((FirebaseTracker) client).firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.setUserId(userId);
                    }
                }
            }
        }
    }

    /** The driver's balance, as the last transactions message gave it (tripInfo). */
    public final Money getBalance() {
        return tripInfo;
    }

    /** Sends the request and gives the first update that comes back after it. */
    public final io.reactivex.rxjava3.core.Single<Object> request(Object request) {
        // Sending is deferred to subscription, so nothing is sent until the result is subscribed;
        // if updates completes without a value, or the send fails, the Single errors.
        return ((io.reactivex.rxjava3.core.Observable<Object>) updates)
                .mergeWith(io.reactivex.rxjava3.core.Completable.defer(() -> send(request)))
                .firstOrError();
    }
}
