package suggest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.payment.GeoPlace;
import api.payment.Location;
import app.AppRoot;
import app.driver.rx.LocationTrackingPresenter;
import app.format.FormatterContext;
import app.util.LocalizedName;
import geo.PlaceKind;
import io.reactivex.rxjava3.core.Maybe;
import location.LocationService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import root.DefaultApiClient;

/** Address suggestions named with the session's texts, beside the driver's geocoded place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class SuggestionMapperTest {
    private final LocationService locations = new LocationService();
    /** Where the geocoder puts the driver: a street in London. */
    private final GeoPlace driverPlace = place(null, "Oxford Street 1", "London", "United Kingdom");
    private final SuggestionMapper mapper = new SuggestionMapper(
            (FormatterContext) ((AppRoot) RuntimeEnvironment.getApplication()).channels.dispatchers
                    .traceRecorderProvider.get(),
            new LocationTrackingPresenter(new DefaultApiClient(new DefaultApiClient.Component(locations)),
                    point -> Maybe.just(driverPlace)) {
            });

    private static GeoPlace place(String name, String street, String locality, String country) {
        GeoPlace place = new GeoPlace();
        place.name = name;
        place.street = street;
        place.locality = locality;
        place.country = country;
        return place;
    }

    private static api.payment.Route route(PlaceKind kind, String query, GeoPlace place, float distance) {
        api.payment.Route route = new api.payment.Route();
        route.kind = kind;
        route.query = query;
        route.place = place;
        route.location = new Location();
        route.location.distance = distance;
        return route;
    }

    @Test
    public void typedQueryYieldsTheSuggestionWithoutTheDriversCity() {
        api.payment.Route found = route(PlaceKind.SEARCH, "baker",
                place(null, "Baker Street 221", "London", "United Kingdom"), 350f);
        LocalizedName name = mapper.buildResult(found);
        assertEquals("Baker Street 221", name.title);
        assertEquals("London, United Kingdom", name.subtitle);
        assertEquals(Float.valueOf(350f), name.distance);
        assertEquals("Baker Street 221, London, United Kingdom", name.text());

        // Once the driver's location is geocoded, the city and country they share are left out.
        locations.locations.onNext(new Location(51.515, -0.142, 0L));
        name = mapper.buildResult(found);
        assertEquals("Baker Street 221", name.title);
        assertNull(name.subtitle);
        assertEquals("Baker Street 221", name.text());
    }

    @Test
    public void partsTheQuerySpellsGiveWayToTheRestTheAddressOrTheTitle() {
        // "St." abbreviates "Street": the street typed is not repeated, the city stands alone.
        LocalizedName name = mapper.buildResult(route(PlaceKind.SEARCH, "Baker St. 221",
                place(null, "Baker Street 221", "London", "United Kingdom"), 350f));
        assertEquals("London, United Kingdom", name.title);
        assertNull(name.subtitle);

        // Nothing left of the parts: the raw address without the query; only searches carry a distance.
        GeoPlace typed = place("Main St 5", null, null, null);
        typed.address = "Main St 5, Springfield";
        name = mapper.buildResult(route(PlaceKind.HISTORY, "Main St 5", typed, 100f));
        assertEquals("Springfield", name.title);
        assertNull(name.distance);

        // No query: the place's title leads; with no kind the name is plain text.
        GeoPlace airport = place(null, "Ring Road 1", null, null);
        airport.title = "Airport";
        name = mapper.buildResult(route(null, null, airport, 0f));
        assertTrue(name.plain);
        assertEquals("Airport, Ring Road 1", name.text());
    }
}
