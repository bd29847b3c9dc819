/*
 * Tests the offer flow from the socket bus to the offer handler. An offer delivered on the bus is
 * wrapped in a tracker, stored in the stream's cache and emitted to observers, and a later
 * OFFER-topic update for it removes it again. The first two tests build their own bus, relay, hub,
 * binder and handler chain from the fields. The third test takes the handler the application root
 * wires. It checks that accept and decline requests go out on the session's outgoing stream and
 * stay pending until the session handles a server message.
 */
package app.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import api.payment.Channel;
import app.di.Dependencies;
import app.events.SubjectProvider;
import app.orders3.OrderEventBinder;
import app.protobuf.schema.AcceptRequest;
import app.protobuf.schema.OfferDetails;
import app.realtime.RealtimeTopic;
import app.socket.SocketEventBus;
import app.trips.data.OfferStream;
import app.trips.data.TripSubjectHub;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.List;
import offers.OfferOutcome;
import ordertracking.OfferTracker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import outcome.OrderOutcome;
import radar.OfferEventRelay;
import radar.RadarService;
import timesync.TimeSyncer;
import updates.OrderUpdate;

@RunWith(RobolectricTestRunner.class)
public class OfferHandlerTest {
    /**
     * Passed to the binder as its dependencies and also used as the subject provider. One publish
     * subject is created with each instance, so every getSubject call on it returns that same
     * subject.
     */
    static final class Deps implements Dependencies, SubjectProvider {
        final PublishSubject subject = PublishSubject.create();

        @Override
        public PublishSubject getSubject() {
            return subject;
        }
    }

    /**
     * The fields are built in declaration order, each taking the one before it, so whatever is
     * delivered or published on bus reaches this handler.
     */
    private final SocketEventBus bus = new SocketEventBus();
    private final OfferEventRelay relay = new OfferEventRelay(bus);
    private final TripSubjectHub hub = new TripSubjectHub(new TimeSyncer());
    private final OrderEventBinder binder = new OrderEventBinder(hub, relay, new Deps());
    private final OfferHandler handler = new OfferHandler(binder);

    /**
     * The offer's id and channel carry the same number under different first components, so the
     * tests can tell which one the tracker uses as its ride key.
     */
    private static OfferDetails offer(long id) {
        OfferDetails offer = new OfferDetails();
        offer.id = new Channel(0, id);
        offer.channel = new Channel(1, id);
        return offer;
    }

    @Test
    public void arrivingOfferIsListedAndEndedOfferIsRemoved() {
        OfferStream stream = (OfferStream) handler.repository.stream;
        // The list stream is subscribed before anything is delivered, so every emitted list is
        // recorded; the test reads only the latest one.
        TestObserver<List> lists = stream.additions.test();
        TestObserver offers = handler.observeOffers().test();
        TestObserver gone = handler.getEvents().test();

        OfferDetails details = offer(7);
        // Delivering one offer must add exactly one tracker that wraps this same details object
        // and is keyed by its channel rather than its id.
        bus.deliver(402, details);
        List listed = stream.cache.copyEntries();
        assertEquals(1, listed.size());
        OfferTracker tracker = (OfferTracker) listed.get(0);
        assertSame(details, tracker.value);
        assertEquals(details.channel, tracker.getRideKey());
        offers.assertValue(tracker);
        assertEquals(1, lists.values().get(lists.values().size() - 1).size());

        // The update with 2 is the one the relay reports as ANOTHER_WIN, as the next test shows.
        // It ends the offer: the handler's events emit the tracker, and both the cache and the
        // latest emitted list become empty.
        bus.publish(RealtimeTopic.OFFER, new OrderUpdate(details, 2));
        gone.assertValue(tracker);
        assertTrue(stream.cache.copyEntries().isEmpty());
        assertTrue(lists.values().get(lists.values().size() - 1).isEmpty());
    }

    @Test
    public void topicEventsReachTheRelaysSubjects() {
        TestObserver responses = relay.offerResponses.test();
        OfferDetails details = offer(3);
        bus.publish(RealtimeTopic.OFFER, new OrderUpdate(details, 2));
        bus.publish(RealtimeTopic.OFFER, new OrderUpdate(details, 7));
        // Both updates reach offerResponses in order, paired with the same details: 2 maps to
        // ANOTHER_WIN and 7 to a null outcome.
        responses.assertValues(new OrderOutcome(details, OfferOutcome.ANOTHER_WIN), new OrderOutcome(details, null));

        // A radar service on the same bus receives DRIVER-topic updates and passes on the order
        // object itself.
        RadarService radar = new RadarService(bus);
        TestObserver drivers = radar.driverUpdates.test();
        Object order = new Object();
        bus.publish(RealtimeTopic.DRIVER, new OrderUpdate(order, 0));
        drivers.assertValue(order);
    }

    @Test
    public void answersGoOutThroughTheSessionAndArePendingUntilTheServerReplies() throws Exception {
        // Session, handler, binder and bus are all reached through the application root, so
        // replies the session handles reach this same handler.
        app.AppRoot root = (app.AppRoot) org.robolectric.RuntimeEnvironment.getApplication();
        driver.session.DriverSession session = root.channels;
        session.setConnected(true);
        java.util.List<Object> sent = new java.util.ArrayList<>();
        session.outgoing.subscribe(sent::add);
        OfferHandler offers = (OfferHandler) root.mainComponent.jobsRepositoryProvider.get();
        OrderEventBinder binder2 = (OrderEventBinder) offers.host;
        SocketEventBus appBus = (SocketEventBus) binder2.eventSource.bus;
        // The test relies on the cache listing the two offers in delivery order, with the first at
        // index 0.
        appBus.deliver(402, offer(1));
        appBus.deliver(402, offer(2));
        List listed = ((OfferStream) offers.repository.stream).cache.copyEntries();
        OfferTracker first = (OfferTracker) listed.get(0);
        OfferTracker second = (OfferTracker) listed.get(1);

        // Accepting before declining puts the accept request at index 0 of sent and the reject at
        // index 1, each carrying its tracker's ride key.
        TestObserver accepted = offers.acceptOffer(first).test();
        offers.declineOffer(second);
        assertEquals(first.getRideKey(), ((AcceptRequest) sent.get(0)).channel);
        assertEquals(second.getRideKey(), ((app.protobuf.schema.RejectOfferRequest) sent.get(1)).channel);
        assertTrue(first.confirmed);
        assertTrue(second.confirmed);
        // While the accept has no result yet, looking up the accepted offer emits it once.
        TestObserver pending = offers.findOffer(first).test();
        accepted.assertNoValues();

        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // An empty UpdateMessage is written through the proto adapter and parsed back, giving the
        // session a server message that it reports as handled.
        new api.payment.UpdateMessage().writeTo(new app.messaging.ProtoAdapter(out), false, null);
        assertTrue(session.handleMessage(new serialization.MessageParser().parse(out.toByteArray())));
        // That message completes the accept with CHECK_OFFER. It clears both confirmed flags,
        // makes a fresh lookup of the first offer complete empty, and leaves the binder with no
        // callback for the declined offer.
        assertEquals(app.protobuf.schema.StatusResult.Code.CHECK_OFFER,
                ((app.protobuf.schema.StatusResult) accepted.values().get(0)).code);
        pending.assertValueCount(1);
        assertFalse(first.confirmed);
        assertFalse(second.confirmed);
        offers.findOffer(first).test().assertNoValues().assertComplete();
        assertNull(binder2.callbacks.get(second.getRideKey()));
    }
}
