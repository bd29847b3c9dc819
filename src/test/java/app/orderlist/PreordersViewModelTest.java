/*
 * Tests the preorders screen built by the main screen's navigator and fed through the
 * application's own session. Assigned orders and offers are delivered as server messages, and the
 * screen's view events are recorded by action into a map. Deliveries made before open are what the
 * screen starts with. Later deliveries update the same map, which keeps only the latest payload
 * per action, so assertions always see the most recent counts and job list.
 */
package app.orderlist;

import static org.junit.Assert.assertEquals;

import api.payment.Channel;
import app.AppRoot;
import app.di.provider.ServiceComponentImpl;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.offers.OfferListSource;
import app.action.ActionEvent;
import app.action.OrderAction;
import app.protobuf.schema.OfferDetails;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;
import app.screens2.DriverOrdersRepository;
import app.trips.data.TripEventBus;
import app.ui.events.ListWithLabel;
import app.ui.events.PreorderAction;
import builders.Tasks;
import driver.session.DriverSession;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import ordertracking.OrderTracker;
import ordertracking.TrackingType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ui.UiEvent;
import util.pair.Pair2;

/** The preorders screen as the main screen's navigator opens it, on the session's order and offer buses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class PreordersViewModelTest {
    /**
     * Holds the latest payload for each UI action, filled by the subscription in open; a later
     * event for the same action replaces the earlier one.
     */
    private final Map<Object, Object> shown = new HashMap<>();
    private DriverSession session;
    private TripEventBus orders;

    @Before
    public void buses() {
        // The order bus is reached through the session's orders repository, so order(id) can read
        // back the tracker the session created.
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        OfferListSource orderList = (OfferListSource) session.ordersRepositoryProvider.get();
        orders = (TripEventBus) orderList.state.provider;
    }

    private PreordersViewModel open() {
        DriverOrdersRepository navigator = ((ServiceComponentImpl) session.component.preferenceStore).provide();
        PreordersViewModel screen = (PreordersViewModel) Tasks.create(navigator, navigator, 13).get();
        // The screen is subscribed before onStart, so the filter and job events emitted on start
        // are caught.
        screen.viewEvents.subscribe(e -> shown.put(((UiEvent) e.getValue()).action, ((UiEvent) e.getValue()).payload));
        screen.onStart();
        return screen;
    }

    /** An assigned order as the server sends it to the session, which puts it on the order bus. */
    private OrderTracker order(long id) {
        OrderEnvelope envelope = new OrderEnvelope();
        envelope.order = new OrderData();
        envelope.order.id = new Channel(1, id);
        // An ASSIGNED order is what the screen counts and lists as a preorder.
        envelope.order.status = OrderStatus.ASSIGNED;
        DriverOnTheWayControllerTest.deliver(session, envelope);
        // Returns the tracker the bus's sync handler stored under the order id, so tests can
        // compare it with the listed jobs.
        return (OrderTracker) orders.syncHandler.objects.get(envelope.order.id);
    }

    private void offer(long id) {
        OfferDetails offer = new OfferDetails();
        offer.id = new Channel(0, id);
        offer.channel = new Channel(1, id);
        DriverOnTheWayControllerTest.deliver(session, offer);
    }

    private void assertCounts(int preorders, int offers, TrackingType mode) {
        ListWithLabel filter = (ListWithLabel) shown.get(PreorderAction.SET_FILTER);
        // The filter payload lists the ORDER count and then the OFFER count, and its provider
        // field holds the mode currently selected.
        assertEquals(Arrays.asList(new Pair2(TrackingType.ORDER, preorders), new Pair2(TrackingType.OFFER, offers)), filter.items);
        assertEquals(mode, filter.provider);
    }

    private int listed() {
        // Throws if no SHOW_JOBS event has been seen yet, because the map then returns null.
        return ((Collection) shown.get(PreorderAction.SHOW_JOBS)).size();
    }

    @Test
    public void heldPreordersAndOffersAreCountedAndListedByMode() {
        OrderTracker preorder = order(1);
        offer(2);
        offer(3);
        PreordersViewModel screen = open();
        // With one preorder and two offers the screen starts in ORDER mode and lists only the
        // preorder.
        assertCounts(1, 2, TrackingType.ORDER);
        assertEquals(Arrays.asList(preorder), shown.get(PreorderAction.SHOW_JOBS));

        // Switching to OFFER keeps both counts and lists the two offers instead.
        screen.handleAction(new ActionEvent(OrderAction.SET_FILTER, TrackingType.OFFER));
        assertCounts(1, 2, TrackingType.OFFER);
        assertEquals(2, listed());

        // An offer arriving while the screen is open raises the offer count to 3 and is listed at
        // once, without another filter action.
        offer(4);
        assertCounts(1, 3, TrackingType.OFFER);
        assertEquals(3, listed());
    }

    @Test
    public void screenOpensOnOffersOnlyWhenThereAreNoPreorders() {
        // With no preorder held, the screen starts in OFFER mode instead of ORDER.
        offer(5);
        open();
        assertCounts(0, 1, TrackingType.OFFER);
        assertEquals(1, listed());
    }
}
