package base;

import api.ApiClient;
import api.payment.Channel;
import api.payment.GeoPlace;
import api.payment.Location;
import api.payment.Order;

import app.core.ChannelsScreen;
import app.dispatch.state.OrderListPresenter;
import app.orders.di.OrdersComponent;
import app.result.Holder;
import app.transactions.TransactionContext;
import app.util.Clock;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.SingleSubject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

import location.stream.LocationBatchSender;
import logging.AppLogger;
import app.proto.ProtoMessage;
import model.DriverProfile;
import model.SupportContacts;
import ordertracking.OfferTracker;
import request.PendingRequest;
import routing.RouteSource;
import service.ServiceState;
import sessions.SessionController;
import settings.SettingsStore;
import status.StatusGuard;

/**
 * The state of a driver's session that screens share: what the server last sent (held as
 * received and read through casts), the streams that publish changes, and the requests sent
 * through the API. The driver session fills it in and handles the messages.
 */
public abstract class ScreenComponent extends screen.ScreenComponent implements wallet.WalletApi {
    public ApiClient api;
    public LocalStorage localStorage;
    public AppLogger logger;
    public Clock clock;
    public OrdersComponent component;
    public OrdersComponent ordersComponent;
    public SessionController sessionController;
    public OrderListPresenter orderStore;
    public TransactionContext transactions;
    /** Sends the driver's locations over this session; batchSender is the same sender. */
    public final LocationBatchSender locationSender = new LocationBatchSender(this);
    public final LocationBatchSender batchSender = locationSender;
    public PendingRequest pendingRequest;
    public RouteSource routeSource;
    public SettingsStore markerLayer;
    public Channel routeLayer;
    public Channel channel;
    public Location lastLocation;
    public Holder sessionRef;
    public DriverProfile driverProfile;
    public SupportContacts supportContacts;
    /** Answers route estimates for offers; AppRoot sets it. */
    public Function<OfferTracker, Single> routeEstimator;
    /** Routes an order's points for the map of the on-the-way screen; AppRoot sets it. */
    public app.routing.RouteService routeService;

    public Object lastResult;
    public ProtoMessage lastMessage;
    public Object settings;
    public Object dataSource;
    public Object channelsData;
    public Object driverId;
    public Object payload;
    public Object primary;
    public Object secondary;
    public Object account;
    public Object config;
    public Object company;
    public Object companyId;
    public Object driver;
    public Object driverLicense;
    public Object registration;
    public Object channelsSource;
    public Object workSettings;
    public Object phoneSettings;

    public Disposable currentProvider;
    public Completable pendingUpdate;
    public final HashMap<String, Object> flags = new HashMap<>();
    public final ArrayList<Object> pendingActions = new ArrayList<>();
    public final ArrayList<Runnable> profileListeners = new ArrayList<>();
    public final RetryTimer retryTimer = new RetryTimer();
    public final Listeners listeners = new Listeners();
    public final TimeOffset timeOffset = new TimeOffset();
    public final LocationsRelay locationsSubject = new LocationsRelay();

    public final BehaviorSubject<Boolean> activeSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    public final BehaviorSubject<Boolean> sessionReady = BehaviorSubject.createDefault(Boolean.FALSE);
    public final BehaviorSubject<List> orderListSubject = BehaviorSubject.create();
    public final BehaviorSubject<Object> stateSubject = BehaviorSubject.create();
    public final BehaviorSubject<Object> settingsSubject = BehaviorSubject.create();
    public final SingleSubject<Object> scheduleSubject = SingleSubject.create();
    public final PublishSubject<Object> resetSubject = PublishSubject.create();
    public final PublishSubject<Object> messageSubject = PublishSubject.create();
    public final PublishSubject<Object> profileLoadedSubject = PublishSubject.create();
    /** What applyDriverProfile publishes on profileLoadedSubject, under the name the screens read. */
    public final PublishSubject<Object> profileUpdates = profileLoadedSubject;
    public final PublishSubject<Object> settingsUpdates = PublishSubject.create();
    public final PublishSubject<Object> stateUpdates = PublishSubject.create();
    public final PublishSubject<Object> channelsLoads = PublishSubject.create();
    /** The channel data that applyDriverProfile last applied, replayed to a channels page opened later. */
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<Object> channelsUpdates = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
    public final PublishSubject<Object> clearUpdates = PublishSubject.create();
    public final PublishSubject<Object> routeUpdates = PublishSubject.create();
    public final PublishSubject<Object> messageEvents = PublishSubject.create();
    public final PublishSubject<Object> activeOrderEvents = PublishSubject.create();
    /** The SOS contacts changed (the profile applied): the trip page rebuilds its SOS numbers, also when opened later. */
    public final BehaviorSubject<Object> pointEvents = channelsUpdates;
    public final PublishSubject<Object> toastEvents = PublishSubject.create();
    public final PublishSubject<Object> syncTimeResponses = PublishSubject.create();
    public final PublishSubject<Object> timezoneUpdates = PublishSubject.create();

    public ScreenComponent(Scheduler scheduler, ServiceState serviceState) {
        super(scheduler, serviceState);
    }

    public abstract void reset();

    public abstract Single updateOrder(Channel orderId, StatusGuard status, GeoPlace place);

    /** The order request as SessionController's callers make it, carried out by updateOrder. */
    @Override
    public Single fetchOrder(Channel partyId, app.params.OrderParams request, GeoPlace place) {
        StatusGuard status = new StatusGuard(request, 0);
        status.orderStatus = request.status;
        status.status = request.status;
        return updateOrder(partyId, status, place);
    }

    public abstract void updateOrderEntry(Order order);

    public abstract void applyDriverProfile();

    public abstract void onMessage(ProtoMessage message);

    public ApiClient getApi() {
        return api;
    }

    /** Sends a request through the API; the Single gives the reply. */
    public Single request(Object request) {
        return api.transport.send(request);
    }

    /** The wallet transactions of one generation, asked of the API like any other request. */
    @Override
    public Maybe fetchTransactions(api.GenerationRequest request) {
        return request(request).toMaybe();
    }

    public Single sendOrderRequest(Object request) {
        return request(request);
    }

    public Single fetchOrder(Object request) {
        return request(request);
    }

    public Single fetchRecentOrders(Object request) {
        return request(request);
    }

    public Completable saveChannels(Object channels) {
        return request(channels).ignoreElement();
    }

    public Completable updateSettings(Object settings) {
        return request(settings).ignoreElement();
    }

    public Single estimateRoute(OfferTracker offer) {
        return routeEstimator.apply(offer);
    }

    /** Sends a message over the connection; false while disconnected. The reply comes as a message. */
    public boolean sendRequest(Object message) {
        if (!isConnected()) {
            return false;
        }
        send(message).subscribe();
        return true;
    }

    /** Stops the pending retry of a request. */
    public static final class RetryTimer {
        public Disposable pending;

        public void stop() {
            if (pending != null) {
                pending.dispose();
                pending = null;
            }
        }
    }

    /** The difference between the server's clock and this device's, in milliseconds. */
    public static final class TimeOffset {
        public final BehaviorSubject<Long> updates = BehaviorSubject.createDefault(0L);

        public long getOffset() {
            return updates.getValue();
        }

        public void setOffset(long offset) {
            updates.onNext(offset);
        }

        public long getDifferenceMillis() {
            return getOffset();
        }
    }

    /** Publishes each new list of driver locations. */
    public static final class LocationsRelay implements tracking.LocationSource {
        public final PublishSubject<List> locations = PublishSubject.create();
        /** The driver's locations recorded so far, oldest first. */
        private final List recorded = new java.util.ArrayList();

        public void publish(List models) {
            recorded.addAll(models);
            locations.onNext(models);
        }

        @Override
        public List getLocations() {
            return new java.util.ArrayList(recorded);
        }
    }

    /** Strings kept on the device under keys. */
    public interface LocalStorage {
        String read(String key);

        void remove(String key);
    }

    /** The session's listeners, kept in the comparator's order. */
    public static final class Listeners {
        public Comparator comparator;
        public final ArrayList<Object> items = new ArrayList<>();

        public void add(Object listener) {
            items.add(listener);
            if (comparator != null) {
                items.sort(comparator);
            }
        }
    }
}
