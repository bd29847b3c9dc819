/*
 * Checks that the server's messages keep their fields on the wire and reach the places the app
 * keeps them. Each test builds a message, writes it with ProtoAdapter, parses it back with
 * MessageParser and hands the result to the session, then reads it from the offer cache, the trip
 * bus, the channels result, the chat, the clock offset, the heatmap request, the radar and relay
 * streams, or the session's text and order-update streams. One test only round-trips payment
 * objects, without delivering them. Setup signs in, grants location, connects and starts the main
 * screen, so screen text such as the jobs line can also be checked. Errors reported to RxJava's
 * global handler fail the test afterwards.
 */
package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import api.payment.Channel;
import api.payment.ChargeType;
import api.payment.Currency;
import api.payment.ExternalId;
import api.payment.FeeValue;
import api.payment.GeoPoint;
import api.payment.Location;
import api.payment.Money;
import api.payment.Route;
import api.payment.ServerError;
import api.payment.SyncTimeResponse;
import api.payment.TransactionalFee;
import app.AppRoot;
import app.messaging.ProtoAdapter;
import app.offers.OfferHandler;
import app.offers.OfferListSource;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.CancelEvent;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.DriverState;
import app.protobuf.schema.DriverStatusUpdate;
import app.protobuf.schema.HeatMapResult;
import app.protobuf.schema.HeatMapStop;
import app.protobuf.schema.HeatMapZone;
import app.protobuf.schema.ItemListMessage;
import app.protobuf.schema.ItemMessage;
import app.protobuf.schema.OfferDetails;
import app.protobuf.schema.OrderCompleted;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.OrderSummary;
import app.protobuf.schema.OrderUpdated;
import app.protobuf.schema.PaymentFlags;
import app.protobuf.schema.RadarState;
import app.protobuf.schema.RelayEvent;
import app.protobuf.schema.ThreeDsRequest;
import app.protobuf.schema.TripSummary;
import app.protobuf.schema.WalletTopUpResponse;
import app.orders.WrapperList;
import app.trips.data.OfferStream;
import cards.CardInfo;
import app.trips.data.TripEventBus;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import data.HeatmapRepository;
import driver.session.DriverSession;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import model.Amount;
import model.HeatmapRequest;
import model.PaymentChannel;
import model.PaymentMethod;
import ordertracking.OfferTracker;
import ordertracking.OrderTracker;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import paymentapi.ChannelItem;
import paymentapi.ChannelKind;
import pricing.PriceCalculator;
import proto.ProtoMessage;
import radar.CancelEventRelay;
import radar.EventRelay;
import radar.RadarService;
import serialization.MessageParser;

/** The server's messages with their fields, written to the wire, parsed by the app and handed to the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class ServerMessagesWireTest {
    /**
     * Kept to reach mainComponent, through which the offer test finds the job repository.
     */
    private AppRoot root;
    private DriverSession session;
    private DriverMainActivity activity;

    /**
     * Filled by RxJava's global error handler during each test.
     */
    private final List<Throwable> errors = new ArrayList<>();

    /** No handler on the way failed. */
    @After
    public void noErrors() {
        RxJavaPlugins.reset();
        // Runs after the reset, so a failing check still leaves RxJava's default hooks in place.
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Before
    public void openMainScreen() {
        RxJavaPlugins.setErrorHandler(errors::add);
        root = (AppRoot) RuntimeEnvironment.getApplication();
        session = root.channels;
        server.DispatchServer.signIn(session, "Driver");
        // A device with the location permission, which going online checks first.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        session.setConnected(true);
        // Outgoing is not subscribed here; the one test that checks a send subscribes its own list
        // just before the toggle.
        activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
    }

    private boolean deliver(ProtoMessage message) throws Exception {
        // Returns the session's handled flag unchanged; every test asserts it is true.
        boolean handled = session.handleMessage(read(message));
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    /** The message written to bytes and read back by the app's parser. */
    private static ProtoMessage read(ProtoMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes the message with the app's own adapter, so a field dropped by writing or by
        // parsing shows up as a wrong value after read().
        message.writeTo(new ProtoAdapter(out), false, null);
        return new MessageParser().parse(out.toByteArray());
    }

    private static Route stop(double latitude, double longitude) {
        Route route = new Route();
        // Only a location is given; the third Location argument stays null.
        route.location = new Location(latitude, longitude, null);
        return route;
    }

    private static OrderSummary summary(Route... stops) {
        OrderSummary summary = new OrderSummary();
        summary.routes = new ArrayList<>(Arrays.asList(stops));
        return summary;
    }

    private String jobs() {
        // The jobs line, which counts preorders and offers as "Preorders: N · Offers: M".
        return ((TextView) activity.findViewById(R.id.new_preorders)).getText().toString();
    }

    @Test
    public void offerArrivesWithItsRouteAndFare() throws Exception {
        OfferDetails offer = new OfferDetails();
        // Id (3, 1) and channel (3, 2) differ so the check below can tell which one becomes the
        // ride key.
        offer.id = new Channel(3, 1);
        offer.channel = new Channel(3, 2);
        offer.summary = summary(stop(52.1, 4.3), stop(52.2, 4.4));
        offer.payment = new PaymentFlags();
        // A cash fare of 1500 EUR with a 60000 ms timeout.
        offer.payment.amount = new Money(1500L, Currency.EUR);
        offer.payment.cash = Boolean.TRUE;
        offer.timeout = 60000L;

        assertTrue(deliver(offer));

        OfferHandler offers = (OfferHandler) root.mainComponent.jobsRepositoryProvider.get();
        // Reaches the offer cache through the job repository and copies its entries, so the test
        // reads a snapshot of the list.
        List listed = ((OfferStream) offers.repository.stream).cache.copyEntries();
        assertEquals(1, listed.size());
        OfferTracker tracker = (OfferTracker) listed.get(0);
        // The tracker's ride key is the offer's channel (3, 2), not its id (3, 1).
        assertEquals(new Channel(3, 2), tracker.getRideKey());
        assertEquals(new Money(1500L, Currency.EUR), tracker.getPrice());
        assertEquals(Long.valueOf(60000L), tracker.getTimeout());
        List stops = tracker.getItems();
        assertEquals(2, stops.size());
        // Stop order survives the trip: the second stop's latitude is 52.2.
        assertEquals(52.2, ((Route) stops.get(1)).location.latitude, 0);
    }

    @Test
    public void orderArrivesWithStopsPassengerAndCosts() throws Exception {
        OrderEnvelope envelope = new OrderEnvelope();
        OrderData order = envelope.order = new OrderData();
        order.id = new Channel(1, 5);
        order.status = OrderStatus.ASSIGNED;
        Route pickup = stop(52.1, 4.3);
        order.summary = summary(pickup, stop(52.3, 4.5));
        // Passenger name, photo link and the pickup as the container's payload.
        order.passenger = new orderdata.OrderData("Ann", "https://example.org/ann.png", new orders.OrderContainer(pickup));
        order.costs = new TripSummary();
        // Costs: 600000 ms of time, totals of 2400, 300, 2700 and 150 EUR, and a driver payment of
        // 2550 as a plain number.
        order.costs.time = 600000L;
        order.costs.totalCost = new Money(2400L, Currency.EUR);
        order.costs.deliveryCost = new Money(300L, Currency.EUR);
        order.costs.reviewTotal = new Money(2700L, Currency.EUR);
        order.costs.surcharge = new Money(150L, Currency.EUR);
        order.costs.driverPayment = 2550L;
        order.details = new orders.OrderDetails(order.id, new orders.OrderDetails.Info(pickup.location,
                new orders.OrderNote("+15550100")), null);
        order.timeline = new OrderData.Timeline();
        order.timeline.steps = new ArrayList<>();

        assertTrue(deliver(envelope));

        // The trip bus is reached through the orders repository's state provider.
        TripEventBus trips = (TripEventBus) ((OfferListSource) session.ordersRepositoryProvider.get()).state.provider;
        OrderTracker tracker = (OrderTracker) trips.syncHandler.copyTrips().get(0);
        assertEquals(new Channel(1, 5), tracker.getId());
        assertEquals(OrderStatus.ASSIGNED, tracker.getStatus());
        assertEquals(2, tracker.getSummary().routes.size());
        assertEquals(52.3, tracker.getSummary().routes.get(1).location.latitude, 0);
        assertEquals("Ann", tracker.data.passengerName());
        assertEquals("https://example.org/ann.png", tracker.data.passengerPhoto());
        // The passenger container still holds the pickup, latitude 52.1.
        assertEquals(52.1, ((orders.OrderContainer) tracker.data.content).payload.location.latitude, 0);
        TripSummary costs = tracker.getOrder().costs;
        assertEquals(new Money(2400L, Currency.EUR), costs.totalCost);
        assertEquals(new Money(300L, Currency.EUR), costs.deliveryCost);
        assertEquals(new Money(2700L, Currency.EUR), costs.reviewTotal);
        assertEquals(new Money(150L, Currency.EUR), costs.surcharge);
        assertEquals(2550L, costs.driverPayment);
        assertEquals("+15550100", tracker.getOrder().details.info.note.value);
        // One ASSIGNED order counts as a preorder, and no offer has arrived in this test, so the
        // line reads "Preorders: 1 · Offers: 0".
        assertEquals("Preorders: 1 · Offers: 0", jobs());
    }

    @Test
    public void profileBringsChannelsAndRadiusAndTheDriverStillGoesOnline() throws Exception {
        ChannelsDataHolder settings = new ChannelsDataHolder();
        settings.channels = new ArrayList<>(Arrays.asList(new Channel(1L, 2L)));
        ChannelsResult profile = new ChannelsResult();
        profile.channelList = new ArrayList<>(Arrays.asList(new Channel(1L, 2L)));
        profile.channelIds = new ArrayList<>(Arrays.asList(new Channel(1L, 2L)));
        profile.defaultWorkingRadius = 5000L;
        // 10,800,000 ms is 3 × 3,600,000 ms, that is three hours.
        profile.serverTime = 10800000L;
        profile.currency = Currency.EUR;
        profile.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 7L), ChannelKind.PAYOUT)));
        // Payment methods keep their order through the wire.
        profile.methods = Arrays.asList(PaymentMethod.BY_CARD, PaymentMethod.BY_FAWRY);
        profile.entries = new ArrayList<>(Arrays.asList(new api.payment.Order()));
        // Provider channels are keyed by payment channel and then currency code, so the lookup
        // below with BY_FAWRY and "EUR" returns the list of channel (6, 1).
        profile.providerChannels.put(PaymentChannel.BY_FAWRY, java.util.Map.of("EUR", List.of(new Channel(6L, 1L))));

        // Settings first, then the profile; both must be handled.
        assertTrue(deliver(settings));
        assertTrue(deliver(profile));

        ChannelsResult current = (ChannelsResult) session.channelsResult;
        assertEquals(Long.valueOf(5000L), current.defaultWorkingRadius);
        assertEquals(Long.valueOf(10800000L), current.serverTime);
        // Dates show in the server's zone: midnight UTC is 03:00 there.
        assertEquals("03:00", session.serviceState.getDateFormats().hourMinuteFormat.format(new java.util.Date(0)));
        assertEquals(Currency.EUR, current.currency);
        ChannelItem payout = (ChannelItem) current.channelItems.get(0);
        assertEquals(new Channel(1L, 7L), payout.channel);
        assertEquals(ChannelKind.PAYOUT, payout.kind);
        assertEquals(Arrays.asList(PaymentMethod.BY_CARD, PaymentMethod.BY_FAWRY), current.methods);
        assertTrue(current.entries.get(0) instanceof api.payment.Order);
        assertEquals(Arrays.asList(new Channel(6L, 1L)), current.findChannels(PaymentChannel.BY_FAWRY, "EUR"));
        // The account's channels match the delivered channel (1, 2).
        assertEquals(Arrays.asList(new Channel(1L, 2L)), ((model.AccountSettings) session.account).channels);

        List<Object> sent = new ArrayList<>();
        // Subscribed just before the toggle, so index 0 is the status update it causes.
        session.outgoing.subscribe(sent::add);
        activity.findViewById(R.id.online_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Going online first asks to lift the background restrictions; the driver declines.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertNotNull(activity.getPackageManager().resolveActivity(page, 0));
        Robolectric.buildActivity(DriverBackgroundRestrictionsActivity.class, page).setup().get()
                .findViewById(R.id.restrictions_decline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Even after a full profile, the switch still sends an ONLINE status once the restrictions
        // page is declined.
        assertEquals(DriverState.ONLINE, ((DriverStatusUpdate) sent.get(0)).status);
    }

    @Test
    public void paymentDataKeepsItsFieldsOnTheWire() throws Exception {
        // A tariff's charges keep their type: the on-top 250 is added to the price.
        BatchConfig tariff = new BatchConfig();
        TransactionalFee charge = new TransactionalFee();
        charge.type = ChargeType.ADDITIONAL_ON_TOP;
        FeeValue value = new FeeValue();
        value.amount = 250;
        charge.fees = new ArrayList<>(Arrays.asList(value));
        tariff.extraCharges = new ArrayList<>(Arrays.asList(charge));
        // Read back without delivering: only the wire round trip is tested here.
        BatchConfig readTariff = (BatchConfig) read(tariff);
        assertEquals(ChargeType.ADDITIONAL_ON_TOP, ((TransactionalFee) readTariff.extraCharges.get(0)).type);
        // 1000 EUR plus the on-top 250 gives 1250 EUR, so the type really survived parsing.
        assertEquals(new Money(1250L, Currency.EUR), PriceCalculator.addFees(readTariff, new Money(1000L, Currency.EUR), null));

        // A card's source keeps its smallest top-up and its fee.
        CardInfo card = new CardInfo(new CardInfo.Source(new Channel(2L, 3L), new Amount(500L, new app.wallet.Currency("EGP")), charge),
                new CardInfo.Card(false), "tok");
        CardInfo.Source source = ((CardInfo) read(card)).source;
        assertEquals(new Channel(2L, 3L), source.channel);
        assertEquals(Long.valueOf(500L), source.minAmount.amount);
        assertEquals("EGP", source.minAmount.currency.code);
        assertEquals(ChargeType.ADDITIONAL_ON_TOP, source.fee.type);

        // A 3-D Secure confirmation keeps its payment; a top-up reply, its pages.
        ThreeDsRequest confirm = new ThreeDsRequest();
        confirm.channel = new Channel(4L, 9L);
        // The confirmation keeps its channel (4, 9) after the round trip.
        assertEquals(new Channel(4L, 9L), ((ThreeDsRequest) read(confirm)).channel);
        WalletTopUpResponse reply = new WalletTopUpResponse();
        reply.redirectUrl = "https://pay.example.org/fawry";
        reply.actionUrl = "https://bank.example.org/3ds";
        // Both links in the top-up reply come back unchanged.
        WalletTopUpResponse readReply = (WalletTopUpResponse) read(reply);
        assertEquals("https://pay.example.org/fawry", readReply.redirectUrl);
        assertEquals("https://bank.example.org/3ds", readReply.actionUrl);
    }

    @Test
    public void chatMessageFromTheServerReachesTheChat() throws Exception {
        List<Object> chat = new ArrayList<>();
        // Subscribed before delivery, so the first value in chat is this message.
        session.getPendingState().chatMessages.messages.subscribe(chat::add);
        schema.Message message = new schema.Message();
        // Id, channel, text and time are all checked after delivery, so each field is proven to
        // survive.
        message.id = new ExternalId("srv-1");
        message.channel = new Channel(1, 5);
        message.text = "at the door";
        message.time = 1234L;

        assertTrue(deliver(message));

        schema.Message received = (schema.Message) chat.get(0);
        assertEquals(new ExternalId("srv-1"), received.id);
        assertEquals(new Channel(1, 5), received.channel);
        assertEquals("at the door", received.text);
        assertEquals(1234L, received.time);
    }

    @Test
    public void timeSyncReplySetsTheClockOffset() throws Exception {
        // Subscribed before delivery; exactly one reply must reach it.
        TestObserver<Object> replies = session.syncTimeResponses.test();
        SyncTimeResponse reply = new SyncTimeResponse();
        reply.clientTime = System.currentTimeMillis();
        // Server time one hour (3,600,000 ms) ahead of the client time.
        reply.serverTime = reply.clientTime + 3600000L;

        assertTrue(deliver(reply));

        replies.assertValueCount(1);
        // Accepted within 5000 ms of one hour, so small differences in clock readings don't fail
        // the check.
        assertEquals(3600000L, session.timeOffset.getOffset(), 5000);
    }

    @Test
    public void heatmapReplyAnswersTheHeatmapRequest() throws Exception {
        // The heatmap request is made first, and the delivered reply completes it, so the
        // observer's first value is the loaded entry.
        TestObserver<Object> loaded = session.request(new HeatmapRequest()).test();
        HeatMapZone zone = new HeatMapZone();
        zone.outline = new HeatMapStop();
        zone.outline.points = new ArrayList<>(Arrays.asList(new GeoPoint(52.1, 4.3), new GeoPoint(52.2, 4.4)));
        zone.level = 30;
        HeatMapResult heatmap = new HeatMapResult();
        heatmap.zones = new ArrayList<>(Arrays.asList(zone));
        // The expiry of 90000 must come back unchanged on the entry.
        heatmap.expiresAt = 90000L;

        assertTrue(deliver(heatmap));

        HeatmapRepository.Entry entry = (HeatmapRepository.Entry) loaded.values().get(0);
        assertEquals(90000L, entry.expiresAt);
        HeatMapZone received = (HeatMapZone) entry.points.get(0);
        // The zone keeps its level of 30 and its outline point order, with the second point at
        // latitude 52.2.
        assertEquals(Integer.valueOf(30), received.level);
        assertEquals(52.2, ((GeoPoint) received.outline.points.get(1)).latitude, 0);
    }

    @Test
    public void orderUpdateAndCompletionReachTheOrderBus() throws Exception {
        TripEventBus trips = (TripEventBus) ((OfferListSource) session.ordersRepositoryProvider.get()).state.provider;
        OrderEnvelope envelope = new OrderEnvelope();
        envelope.order = new OrderData();
        envelope.order.id = new Channel(1, 6);
        envelope.order.status = OrderStatus.ASSIGNED;
        // Order (1, 6) in ASSIGNED status, which the jobs line counts as one preorder.
        assertTrue(deliver(envelope));
        assertEquals("Preorders: 1 · Offers: 0", jobs());
        // Both observers subscribe after the order arrives, so they see only the update and the
        // completion.
        TestObserver<Object> ended = trips.endSubject.test();
        TestObserver<Object> results = ((OfferListSource) session.ordersRepositoryProvider.get()).state.routeEvents.test();

        OrderUpdated update = new OrderUpdated();
        update.orderId = new Channel(1, 6);
        // An update naming order (1, 6), then a completion message.
        assertTrue(deliver(update));
        assertTrue(deliver(new OrderCompleted()));

        // The ended stream emits the tracker for order (1, 6), the trip list empties and the
        // preorder count drops back to 0.
        assertEquals(new Channel(1, 6), ((OrderTracker) ended.values().get(0)).getId());
        assertTrue(trips.syncHandler.copyTrips().isEmpty());
        assertEquals("Preorders: 0 · Offers: 0", jobs());
        // The completion message itself reaches the route events.
        assertTrue(results.values().get(0) instanceof OrderCompleted);
    }

    @Test
    public void radarAndCancelRelaysBuiltLaterGetTheirMessages() throws Exception {
        // Each provider yields a kotlin Pair whose first element is the relay; they are fetched
        // only after setup, once the session already exists.
        RadarService radar = (RadarService) ((kotlin.Pair) session.component.flagStore.get()).getFirst();
        CancelEventRelay cancels = (CancelEventRelay) ((kotlin.Pair) session.component.statusProvider.get()).getFirst();
        EventRelay relays = (EventRelay) ((kotlin.Pair) session.component.filterProvider.get()).getFirst();
        TestObserver<Object> states = radar.stateChanges.test();
        TestObserver<Object> cancelled = cancels.events.test();
        TestObserver<Object> relayed = relays.events.test();
        RadarState state = new RadarState();
        state.channel = new Channel(4, 2);
        // A radar state with channel (4, 2) and a 300 EUR payload.
        state.payload = new Money(300L, Currency.EUR);

        assertTrue(deliver(state));
        assertTrue(deliver(new CancelEvent()));
        assertTrue(deliver(new RelayEvent()));

        RadarState received = (RadarState) states.values().get(0);
        assertEquals(new Channel(4, 2), received.channel);
        assertEquals(new Money(300L, Currency.EUR), received.payload);
        // The cancel and relay messages each produce exactly one event.
        cancelled.assertValueCount(1);
        relayed.assertValueCount(1);
    }

    @Test
    public void itemListReachesTheSession() throws Exception {
        // Item lists come out on orderUpdates wrapped in a WrapperList.
        TestObserver<Object> lists = session.orderUpdates.test();
        ItemListMessage list = new ItemListMessage();
        list.channelId = new Channel(5, 1);
        ItemMessage item = new ItemMessage();
        item.address = new api.payment.Address();
        item.address.name = "Main St 1";
        list.items = new ArrayList<>(Arrays.asList(item));

        assertTrue(deliver(list));

        WrapperList received = (WrapperList) lists.values().get(0);
        assertEquals(new Channel(5, 1), ((ItemListMessage) received.value).channelId);
        // Each item is wrapped too; the first item's address name survives as "Main St 1".
        assertEquals("Main St 1", ((ItemMessage) ((app.messages.MessageWrapper) received.wrappers.get(0)).value).address.name);
    }

    @Test
    public void profileBeforeChannelDataAndAServerTextAreHandled() throws Exception {
        // No channel data is held when the profile arrives; the profile is still handled and its
        // sos value kept.
        session.channelsData = null;
        ChannelsResult profile = new ChannelsResult();
        profile.sos = "112";
        assertTrue(deliver(profile));
        assertEquals("112", ((ChannelsResult) session.channelsResult).sos);

        TestObserver<Object> texts = session.textMessages.test();
        ServerError error = new ServerError();
        // A server error's text goes out on textMessages as a plain string.
        error.text = "Your account is blocked";
        assertTrue(deliver(error));
        texts.assertValue("Your account is blocked");
        // The error's toString shows its text as ServerError{text=...}.
        assertEquals("ServerError{text=Your account is blocked}", error.toString());
    }
}
