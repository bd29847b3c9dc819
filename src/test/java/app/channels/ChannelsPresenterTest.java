/*
 * Drives the channel-selection screen over the application's shared driver session. open() feeds
 * the session a profile with three tariffs and a settings message naming the enabled ones, then
 * starts a presenter on the session's cache. Everything the presenter emits lands in shown, and
 * everything the session sends out lands in sent, so the tests read their results from those two
 * lists. The first test covers toggling and saving through to the server's reply; the second
 * covers a save with nothing changed and a plain close.
 */
package app.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.payment.Channel;
import api.payment.UpdateMessage;
import app.AppRoot;
import app.driver.ontheway.DriverOnTheWayControllerTest;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.ChannelInfo;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsDataSource;
import app.protobuf.schema.ChannelsResult;
import app.ui.events.ChannelsAction;
import app.ui.events.FilterState;
import channelactions.ChannelAction;
import channelactions.ChannelActionType;
import driver.session.DriverSession;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ui.UiEvent;
import util.pair.Pair2;

/** The working channels screen as the app opens it, on the session's profile and settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class ChannelsPresenterTest {
    /**
     * Tariff ids: open() gives CITY and AIRPORT the driver's home region and gives CARGO a
     * separate region object.
     */
    private static final Channel CITY = new Channel(1L, 1L);
    private static final Channel AIRPORT = new Channel(1L, 2L);
    private static final Channel CARGO = new Channel(1L, 3L);
    /**
     * The driver's region, used both as the driver's own region in open() and as the region of two
     * tariffs; the first test expects it back as the screen's address.
     */
    private final ChannelInfo home = new ChannelInfo();
    /**
     * Messages the session sends out, recorded by the subscription made in connect(); an empty
     * list means nothing was saved.
     */
    private final List<Object> sent = new ArrayList<>();
    /**
     * Every view event of every presenter opened in a test, in emission order, as action key and
     * event pairs.
     */
    private final List<Map.Entry<Object, Object>> shown = new ArrayList<>();
    private DriverSession session;

    /**
     * Marks the session connected and records its outgoing messages before any screen opens, so a
     * save by any presenter in the test is captured.
     */
    @Before
    public void connect() {
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
    }

    /**
     * The vehicle type and tariff type get fixed values, so the three tariffs differ only in id
     * and region.
     */
    private static BatchConfig tariff(Channel id, ChannelInfo region) {
        BatchConfig tariff = new BatchConfig();
        tariff.id = id;
        tariff.address = region;
        tariff.vehicleType = new app.protobuf.schema.VehicleType();
        tariff.tariffType = "standard";
        return tariff;
    }

    /** The session holds the profile's tariffs and the driver's enabled ones; the screen opens on them. */
    private ChannelsPresenter open(Channel... enabled) {
        ChannelsResult profile = new ChannelsResult();
        profile.tariffs = new ArrayList<>(Arrays.asList(tariff(CITY, home), tariff(AIRPORT, home), tariff(CARGO, new ChannelInfo())));
        ChannelsDataHolder settings = new ChannelsDataHolder();
        settings.channels = new ArrayList<>(Arrays.asList(enabled));
        ChannelsDataSource driver = new ChannelsDataSource();
        driver.details = new ChannelsDataSource.Details();
        driver.details.channelInfo = home;
        // The session's data source carries home as the driver's region, which the first test
        // expects as the screen's address.
        session.dataSource = driver;
        // Profile first, then settings; both go through the same byte path a connection uses.
        DriverOnTheWayControllerTest.deliver(session, profile);
        DriverOnTheWayControllerTest.deliver(session, settings);
        ChannelsPresenter presenter = new ChannelsPresenter(session.cache, true);
        // Subscribed before onStart so the events the start emits are recorded.
        presenter.viewEvents.subscribe(shown::add);
        presenter.onStart();
        return presenter;
    }

    /**
     * Scans every shown event and keeps the payload of the last one whose key is this exact
     * action, so it gives the screen's latest state, or null if that action was never shown.
     */
    private Object lastShown(ChannelsAction action) {
        Object payload = null;
        for (Map.Entry<Object, Object> entry : shown) {
            if (entry.getKey() == action) {
                payload = ((UiEvent) entry.getValue()).payload;
            }
        }
        return payload;
    }

    /**
     * Each element must be a BatchConfig, or the cast fails.
     */
    private static List<Channel> ids(List<?> tariffs) {
        List<Channel> ids = new ArrayList<>();
        for (Object tariff : tariffs) {
            ids.add(((BatchConfig) tariff).id);
        }
        return ids;
    }

    @Test
    public void enabledChannelsShownFirstAndChangedSelectionSaved() {
        ChannelsPresenter presenter = open(CARGO, AIRPORT);
        FilterState state = (FilterState) lastShown(ChannelsAction.SHOW_CHANNELS);
        // Enabled tariffs come first, AIRPORT before CARGO although the settings list CARGO first,
        // and the disabled CITY follows.
        assertEquals(Arrays.asList(AIRPORT, CARGO, CITY), ids(state.stops));
        assertEquals(new HashSet<>(Arrays.asList(CARGO, AIRPORT)), state.tags);
        assertEquals(home, state.address);

        // Turning CARGO off and CITY on moves the selection from {CARGO, AIRPORT} to {CITY,
        // AIRPORT}.
        presenter.onEvent(new ChannelAction(ChannelActionType.TOGGLE_CHANNEL, new Pair2<>(CARGO, false)));
        presenter.onEvent(new ChannelAction(ChannelActionType.TOGGLE_CHANNEL, new Pair2<>(CITY, true)));
        assertEquals(new HashSet<>(Arrays.asList(CITY, AIRPORT)), ((FilterState) lastShown(ChannelsAction.SHOW_CHANNELS)).tags);
        presenter.onEvent(new ChannelAction(ChannelActionType.SAVE, null));
        // The save sends exactly one settings message with the new selection. The session's own
        // settings keep the old list, in its old order, until the server answers; meanwhile
        // progress is on and the screen stays open.
        assertEquals(1, sent.size());
        assertEquals(new HashSet<>(Arrays.asList(CITY, AIRPORT)), new HashSet<>(((ChannelsDataHolder) sent.get(0)).channels));
        assertEquals(Arrays.asList(CARGO, AIRPORT), ((ChannelsDataHolder) session.channelsData).channels);
        assertEquals(Boolean.TRUE, lastShown(ChannelsAction.SHOW_PROGRESS));
        assertFalse(presenter.closed);

        // The server's reply ends the save: progress off, and the screen closes.
        DriverOnTheWayControllerTest.deliver(session, new UpdateMessage());
        assertEquals(Boolean.FALSE, lastShown(ChannelsAction.SHOW_PROGRESS));
        assertTrue(presenter.closeRequested);
        assertTrue(presenter.closed);
    }

    @Test
    public void unchangedSelectionClosesWithoutSavingAndCloseDiscards() {
        ChannelsPresenter unchanged = open(CITY);
        // Toggling AIRPORT on and then off leaves the selection equal to the saved {CITY}, so SAVE
        // sends nothing and closes the screen as a requested close.
        unchanged.onEvent(new ChannelAction(ChannelActionType.TOGGLE_CHANNEL, new Pair2<>(AIRPORT, true)));
        unchanged.onEvent(new ChannelAction(ChannelActionType.TOGGLE_CHANNEL, new Pair2<>(AIRPORT, false)));
        unchanged.onEvent(new ChannelAction(ChannelActionType.SAVE, null));
        assertTrue(sent.isEmpty());
        assertTrue(unchanged.closeRequested);
        assertTrue(unchanged.closed);

        ChannelsPresenter discarded = open(CITY);
        // CLOSE drops a real change: nothing is sent and the close is not counted as requested,
        // yet the screen closes.
        discarded.onEvent(new ChannelAction(ChannelActionType.TOGGLE_CHANNEL, new Pair2<>(CARGO, true)));
        discarded.onEvent(new ChannelAction(ChannelActionType.CLOSE, null));
        assertTrue(sent.isEmpty());
        assertFalse(discarded.closeRequested);
        assertTrue(discarded.closed);
    }
}
