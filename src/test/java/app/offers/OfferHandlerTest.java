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
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.SingleSubject;
import java.util.List;
import java.util.function.Function;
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
    static final class Deps implements Dependencies, SubjectProvider {
        final PublishSubject subject = PublishSubject.create();

        @Override
        public PublishSubject getSubject() {
            return subject;
        }
    }

    private final SocketEventBus bus = new SocketEventBus();
    private final OfferEventRelay relay = new OfferEventRelay(bus);
    private final TripSubjectHub hub = new TripSubjectHub(new TimeSyncer());
    private final OrderEventBinder binder = new OrderEventBinder(hub, relay, new Deps());
    private final OfferHandler handler = new OfferHandler(binder);

    private static OfferDetails offer(long id) {
        OfferDetails offer = new OfferDetails();
        offer.id = new Channel(0, id);
        offer.channel = new Channel(1, id);
        return offer;
    }

    @Test
    public void arrivingOfferIsListedAndEndedOfferIsRemoved() {
        OfferStream stream = (OfferStream) handler.repository.stream;
        TestObserver<List> lists = stream.additions.test();
        TestObserver offers = handler.observeOffers().test();
        TestObserver gone = handler.getEvents().test();

        OfferDetails details = offer(7);
        bus.deliver(402, details);
        List listed = stream.cache.copyEntries();
        assertEquals(1, listed.size());
        OfferTracker tracker = (OfferTracker) listed.get(0);
        assertSame(details, tracker.value);
        assertEquals(details.channel, tracker.getRideKey());
        offers.assertValue(tracker);
        assertEquals(1, lists.values().get(lists.values().size() - 1).size());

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
        responses.assertValues(new OrderOutcome(details, OfferOutcome.ANOTHER_WIN), new OrderOutcome(details, null));

        RadarService radar = new RadarService(bus);
        TestObserver drivers = radar.driverUpdates.test();
        Object order = new Object();
        bus.publish(RealtimeTopic.DRIVER, new OrderUpdate(order, 0));
        drivers.assertValue(order);
    }

    @Test
    public void answerIsPendingUntilTheServerRepliesAndAFailureShowsTheOfferAgain() {
        SingleSubject accepted = SingleSubject.create();
        SingleSubject declined = SingleSubject.create();
        binder.requests = new OfferDependencies(new network.ApiClient(new app.client.ApiClient() {
            @Override
            public Single send(Object request) {
                return request instanceof AcceptRequest ? accepted : declined;
            }

            @Override
            public void register(int type, Function handler) {
            }
        }), null, null, null);
        bus.deliver(402, offer(1));
        bus.deliver(402, offer(2));
        List listed = ((OfferStream) handler.repository.stream).cache.copyEntries();
        OfferTracker first = (OfferTracker) listed.get(0);
        OfferTracker second = (OfferTracker) listed.get(1);
        TestObserver shown = handler.observeOffers().test();

        handler.acceptOffer(first);
        handler.declineOffer(second);
        assertTrue(first.confirmed);
        assertTrue(second.confirmed);
        TestObserver pending = handler.findOffer(first).test();
        shown.assertValues(first, second);

        accepted.onSuccess(Boolean.TRUE);
        declined.onError(new RuntimeException("offline"));
        pending.assertValue(Boolean.TRUE);
        assertFalse(first.confirmed);
        assertFalse(second.confirmed);
        handler.findOffer(first).test().assertNoValues().assertComplete();
        assertNull(binder.callbacks.get(second.getRideKey()));
        shown.assertValues(first, second, second);
    }
}
