/*
 * Exercises the offer screen and the on-the-way controller as the application's component graph
 * builds them, with the session signed in and given an empty profile and settings first. An offer
 * delivered to the session appears on the offer handler's stream. The screen built for that offer
 * shares the handler, and a lost-offer response closes the screen. The second test stubs the
 * device geocoder and shows how a stop's subtitle changes once the driver's location is known.
 */
package app.driver.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Address;
import android.location.Geocoder;
import api.payment.Channel;
import api.payment.GeoPlace;
import api.payment.Location;
import api.payment.Route;
import app.AppRoot;
import app.di.provider.ServiceComponentImpl;
import app.driver.ontheway.DriverOnTheWayController;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.driver.orders.OfferOperation;
import app.offers.OfferHandler;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.OfferDetails;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.OrderSummary;
import app.util.LocalizedName;
import driver.session.DriverSession;
import geo.PlaceKind;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import ordertracking.OfferTracker;
import ordertracking.OrderTracker;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The offer and on-the-way screens as the app's graph builds them over the driver's session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class InstantOfferPresenterTest {
    private AppRoot root;
    private DriverSession session;
    /**
     * The session's service component, the source of the dependencies passed to the offer screen
     * and the controller.
     */
    private ServiceComponentImpl services;

    /**
     * An empty profile and settings follow sign-in, so the session holds both before each test
     * starts.
     */
    @Before
    public void connect() {
        root = (AppRoot) RuntimeEnvironment.getApplication();
        session = root.channels;
        services = (ServiceComponentImpl) session.component.serviceComponent;
        server.DispatchServer.signIn(session, "Driver");
        DriverOnTheWayControllerTest.deliver(session, new ChannelsResult());
        DriverOnTheWayControllerTest.deliver(session, new ChannelsDataHolder());
    }

    @Test
    public void offerOnTheSessionsBusIsShownUntilAnotherDriverWinsIt() {
        OfferHandler offers = (OfferHandler) root.mainComponent.jobsRepositoryProvider.get();
        // Records every emission of the offer list; the first one holds the delivered offer.
        TestObserver<Object> listed = offers.observeOffers().test();
        OfferDetails details = new OfferDetails();
        details.id = new Channel(0, 7);
        details.channel = new Channel(1, 7);
        DriverOnTheWayControllerTest.deliver(session, details);
        OfferTracker offer = (OfferTracker) listed.values().get(0);
        assertEquals(details.id, ((OfferDetails) offer.value).id);

        // The screen is built from the tracker the handler emitted; the same-instance check shows
        // that the screen and the list share one handler.
        InstantOfferPresenter screen = (InstantOfferPresenter) new OfferOperation(services.provide(), offer, 1).get();
        assertSame(offers, screen.repository);
        assertFalse(screen.closed);
        // The server's word that another driver won it (status 2, OFFER_LOST).
        app.protobuf.schema.OfferResponse lost = new app.protobuf.schema.OfferResponse();
        // The response carries the same details as the shown offer.
        lost.order = details;
        lost.status = 2;
        DriverOnTheWayControllerTest.deliver(session, lost);
        assertTrue(screen.closed);
    }

    @Test
    public void screensNameThePlacesBesideTheDriversGeocodedFix() {
        Address here = new Address(Locale.UK);
        here.setThoroughfare("Oxford Street");
        here.setLocality("London");
        here.setCountryName("United Kingdom");
        // The session's price source provider yields the device geocoder, whose shadow returns
        // this one address for location queries.
        Geocoder device = ((fallback.DeviceGeocoder) session.dispatchers.priceSourceProvider.get()).geocoder;
        Shadows.shadowOf(device).setFromLocation(Collections.singletonList(here));
        DriverOnTheWayController onTheWay = new DriverOnTheWayController(services.provide().cacheHolder, order());
        Route stop = new Route();
        stop.kind = PlaceKind.SEARCH;
        stop.query = "baker";
        stop.place = new GeoPlace();
        stop.place.street = "Baker Street 221";
        stop.place.locality = "London";
        stop.place.country = "United Kingdom";
        stop.location = new Location();
        // Before the driver's location is known, the subtitle is the place's locality and country.
        assertEquals("London, United Kingdom", onTheWay.pointMapper.buildResult(stop).subtitle);

        // A fix reaches the session's order list; the city and country the driver is in are left out.
        session.observer.onLocations(Collections.singletonList(new Location(51.515, -0.142, 0L)));
        LocalizedName name = onTheWay.pointMapper.buildResult(stop);
        assertEquals("Baker Street 221", name.title);
        // The driver's geocoded address lies in London, United Kingdom, which matches the stop's
        // locality and country, so both drop out and only the street remains, as the title.
        assertNull(name.subtitle);
    }

    /**
     * Builds a started order with one empty pickup route and wraps it in a tracker that uses the
     * app's time syncer.
     */
    private OrderTracker order() {
        OrderData order = new OrderData();
        order.status = OrderStatus.STARTED;
        order.summary = new OrderSummary();
        Route pickup = new Route();
        order.summary.routes = new ArrayList<>(Collections.singletonList(pickup));
        order.timeline = new OrderData.Timeline();
        order.timeline.steps = new ArrayList<>();
        order.config = new BatchConfig();
        order.details = new orders.OrderDetails(new Channel(1, 5), null, null);
        order.passenger = new orderdata.OrderData("Ann", null, new orders.OrderContainer(pickup));
        OrderEnvelope envelope = new OrderEnvelope();
        envelope.order = order;
        return new OrderTracker(root.timeSyncer, envelope);
    }
}
