/*
 * Starts the driver main screen under Robolectric for a signed-in, connected driver and checks
 * what each control does. Taps either start a page, checked to resolve in the manifest, or show an
 * in-app screen; switches send their requests; and server messages, written to bytes and parsed
 * back, change what the screen shows. signIn() must run before start(), and tests that change
 * account settings do so between the two, so the screen sees them when it is created. start()
 * accepts the location-policy dialog the screen opens first. The @After hook fails any test during
 * which RxJava reported an error to its global handler.
 */
package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import api.payment.Channel;
import api.payment.Currency;
import api.payment.GeoPoint;
import api.payment.Location;
import api.payment.Route;
import api.payment.SessionReadyMessage;
import api.payment.SyncTimeResponse;
import app.AppRoot;
import app.account.WorkingRadiusPresenter;
import app.messaging.ProtoAdapter;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.DriverState;
import app.protobuf.schema.DriverStatusUpdate;
import app.protobuf.schema.HeatMapResult;
import app.protobuf.schema.HeatMapStop;
import app.protobuf.schema.HeatMapZone;
import app.protobuf.schema.ItemsResult;
import app.protobuf.schema.OrderData;
import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderStatus;
import app.protobuf.schema.OrderStep;
import app.protobuf.schema.OrderSummary;
import app.protobuf.schema.ResultFlag;
import app.protobuf.schema.Transaction;
import app.screens2.DriverOrdersRepository;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.BaseMapFragment;
import com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import model.AccountSettings;
import model.HeatmapRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import proto.ProtoMessage;
import serialization.MessageParser;

/** The main screen's controls, from the start: each opens its page or sends its request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class MainScreenControlsTest {
    /**
     * Channel (1, 2), used both as the profile's first channel and as the id of the tariff named
     * "City", so that tariff matches it.
     */
    private static final Channel CITY = new Channel(1L, 2L);
    /**
     * Filled by RxJava's global error handler and checked empty after every test.
     */
    private final List<Throwable> errors = new ArrayList<>();
    /**
     * Everything the session emits on outgoing, subscribed in signIn() so it also catches messages
     * sent while the screen starts.
     */
    private final List<Object> sent = new ArrayList<>();
    private DriverSession session;
    private DriverMainActivity activity;
    /**
     * The controller is kept so a test can drive the activity's lifecycle, as the map-switches
     * test does with pause and resume.
     */
    private org.robolectric.android.controller.ActivityController<DriverMainActivity> screen;

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        // Checked after the reset, so default RxJava hooks are back in place even when this
        // assertion fails.
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /** The signed-in driver, whose sign-in reply gave account, before the main screen starts. */
    private AccountSettings signIn() {
        RxJavaPlugins.setErrorHandler(errors::add);
        session = ((AppRoot) RuntimeEnvironment.getApplication()).channels;
        server.DispatchServer.signIn(session, "Driver");
        // A device with the location permission, which going online checks first.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        session.setConnected(true);
        session.outgoing.subscribe(sent::add);
        // The returned settings are the session's own account object, so fields set on it before
        // start() are what the screen reads.
        return (AccountSettings) session.account;
    }

    private void start() {
        screen = Robolectric.buildActivity(DriverMainActivity.class).setup();
        // setup() runs create through visible, so the screen's dialogs and views exist on return.
        activity = screen.get();
        // The location policy comes first; the driver accepts it.
        answer(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Every tap idles the main looper, so posted UI work and sends have happened before the next
     * assertion.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fails if the dialog was not showing, or if it stays open after its positive button is
     * clicked and the looper idles.
     */
    private void answer(AlertDialog dialog) {
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** The page the last tap started, checked to resolve in the manifest. */
    private String started() {
        // Pops the next started intent; each page can be checked only once, and the class name is
        // returned for an endsWith check.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
        return intent.getComponent().getClassName();
    }

    /**
     * Sends the message through the real wire format: ProtoAdapter writes it and MessageParser
     * reads it back before the session handles it.
     */
    private void receive(ProtoMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new ProtoAdapter(out), false, null);
        // handleMessage returns whether the session handled the message; false fails the test.
        assertTrue(session.handleMessage(new MessageParser().parse(out.toByteArray())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's profile (405) with the driver's channels, which the main screen takes as the account's. */
    private static ChannelsResult profile(Channel... channels) {
        // Channels are copied into an ArrayList, so the profile's list is not the fixed-size one
        // from Arrays.asList.
        ChannelsResult profile = new ChannelsResult();
        profile.channelList = new ArrayList<>(Arrays.asList(channels));
        return profile;
    }

    @Test
    public void linesAndButtonsOpenTheirPages() throws Exception {
        signIn();
        start();
        // Two channels listed, but channelIds keeps only (1, 2) and only CITY gets a tariff; the
        // line then reads "Channels: City".
        ChannelsResult profile = profile(CITY, new Channel(3L, 4L));
        profile.channelIds = new ArrayList<>(Arrays.asList(new Channel(1L, 2L)));
        // Working radius of 3000, set alongside the channels in the same profile.
        profile.defaultWorkingRadius = 3000L;
        BatchConfig city = new BatchConfig();
        city.id = CITY;
        city.name = "City";
        city.vehicleType = new app.protobuf.schema.VehicleType();
        city.tariffType = "standard";
        profile.tariffs = new ArrayList<>(Arrays.asList(city));
        receive(profile);
        assertEquals("Channels: City", text(R.id.main_text_3));

        // Three taps in a row; started() consumes each intent, so every check sees only the page
        // its own tap opened.
        tap(R.id.main_text_3);
        assertTrue(started().endsWith("DriverSelectChannelsActivity"));
        tap(R.id.new_preorders);
        assertTrue(started().endsWith("DriverScheduledJobsActivity"));
        tap(R.id.header_secondary_text);
        assertTrue(started().endsWith("DriverCreditInfoActivity"));

        List<Object> shown = new ArrayList<>();
        ((DriverOrdersRepository) activity.presenter.getNavigator()).shownScreens.subscribe(shown::add);
        tap(R.id.main_action_0);
        // The working radius opens inside the main screen: no activity is started, and the first
        // shown screen is an attached WorkingRadiusPresenter.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(((WorkingRadiusPresenter) shown.get(0)).attached);
    }

    @Test
    public void aBalanceBelowTheMinimumAsksToAddCredit() throws Exception {
        // Minimum 500 against a last balance of 100 (100 < 500), so the screen asks for credit as
        // it starts.
        signIn().minBalance = 500L;
        Transaction last = new Transaction();
        last.generation = 1L;
        last.balance = 100L;
        last.currency = Currency.USD;
        ItemsResult transactions = new ItemsResult();
        transactions.items = new ArrayList<>(Arrays.asList(last));
        // The transactions arrive before the screen starts, so the header shows the balance at
        // creation.
        receive(transactions);
        start();
        assertTrue(text(R.id.header_secondary_text).startsWith("Balance: "));

        // Takes the first dialog still showing; the location-policy dialog answered in start() is
        // no longer showing.
        AlertDialog addCredit = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .findFirst().get();
        assertEquals(activity.getString(R.string.driver_add_credit_message), shadowOf(addCredit).getMessage());
        answer(addCredit);
        // Accepting the add-credit dialog opens the credit info page.
        assertTrue(started().endsWith("DriverCreditInfoActivity"));
    }

    @Test
    public void mapSwitchesAndTrafficSendTheirChanges() throws Exception {
        AccountSettings account = signIn();
        // Both flags are set before start(), so the heatmap and drivers-control switches are
        // visible.
        account.heatmapAvailable = true;
        account.driversControlAvailable = true;
        start();
        // After a pause and resume the switches' replies are still shown.
        screen.pause().resume();
        // Cleared so index 0 of sent is the heatmap tap's request, not anything sent during start
        // or the pause and resume.
        sent.clear();
        CompoundButton heatmap = activity.findViewById(R.id.main_switch);
        CompoundButton drivers = activity.findViewById(R.id.drivers_control);
        assertEquals(View.VISIBLE, heatmap.getVisibility());
        assertEquals(View.VISIBLE, drivers.getVisibility());

        tap(R.id.main_switch);
        assertTrue(sent.get(0) instanceof HeatmapRequest);
        HeatMapZone zone = new HeatMapZone();
        // A level-15 zone with a three-point outline, expiring one minute (60000 ms) from now so
        // it is still current when drawn.
        zone.level = 15;
        zone.outline = new HeatMapStop();
        zone.outline.points = new ArrayList<>(Arrays.asList(new GeoPoint(30.05, 31.23), new GeoPoint(30.06, 31.23),
                new GeoPoint(30.06, 31.24)));
        HeatMapResult zones = new HeatMapResult();
        zones.zones = new ArrayList<>(Arrays.asList(zone));
        zones.expiresAt = System.currentTimeMillis() + 60000L;
        receive(zones);
        // The heatmap reply becomes exactly one tile overlay on the main map fragment.
        assertEquals(1, ((BaseMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_map))
                .map.tileOverlays.size());

        tap(R.id.drivers_control);
        assertTrue(drivers.isChecked());
        // The switch stays enabled after being checked, and a second tap unchecks it.
        assertTrue(drivers.isEnabled());
        tap(R.id.drivers_control);
        assertFalse(drivers.isChecked());

        View traffic = activity.findViewById(R.id.main_action_1);
        // Compared against the state before the tap, so the check holds whichever way the traffic
        // button starts.
        boolean before = traffic.isActivated();
        tap(R.id.main_action_1);
        assertEquals(!before, traffic.isActivated());
    }

    @Test
    public void grantedRestrictionsAskForARefreshBeforeGoingOnline() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        // With battery optimizations ignored, the online tap shows the
        // driver_background_restricted dialog rather than starting the restrictions page.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        start();
        receive(profile(CITY));
        tap(R.id.online_switch);
        AlertDialog resolve = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.driver_background_restricted), shadowOf(resolve).getMessage());
        // Nothing is sent while the dialog waits; answering it sends the ONLINE status update.
        assertTrue(sent.isEmpty());
        answer(resolve);
        assertEquals(DriverState.ONLINE, ((DriverStatusUpdate) sent.get(0)).status);
    }

    /** The driver's order 5 in status, with its pickup, passenger and a timeline step of that status. */
    private static OrderEnvelope order(OrderStatus status) {
        OrderEnvelope envelope = new OrderEnvelope();
        OrderData order = envelope.order = new OrderData();
        order.id = new Channel(1, 5);
        order.status = status;
        Route pickup = new Route();
        pickup.location = new Location(52.1, 4.3, null);
        order.summary = new OrderSummary();
        order.summary.routes = new ArrayList<>(Arrays.asList(pickup));
        order.passenger = new orderdata.OrderData("Ann", null, new orders.OrderContainer(pickup));
        order.details = new orders.OrderDetails(order.id, new orders.OrderDetails.Info(pickup.location, null), null);
        order.config = new BatchConfig();
        order.timeline = new OrderData.Timeline();
        OrderStep step = new OrderStep();
        step.status = status;
        order.timeline.steps = new ArrayList<>(Arrays.asList(step));
        return envelope;
    }

    @Test
    public void aRunningOrderShowsBackToTripUntilItIsCancelled() throws Exception {
        signIn();
        start();
        receive(profile(CITY));
        View backToTrip = activity.findViewById(R.id.main_action);
        // The session-ready message is delivered before the running order.
        receive(new SessionReadyMessage());
        receive(order(OrderStatus.STARTED));
        // A STARTED order shows the back-to-trip action and hides the online switch.
        assertEquals(View.VISIBLE, backToTrip.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.online_switch).getVisibility());

        // The same order id now cancelled by the dispatcher shows driver_order_cancelled; after
        // the dialog is answered the back-to-trip action hides and the switch shows again.
        receive(order(OrderStatus.CANCELLED_BY_DISPATCHER));
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.driver_order_cancelled), shadowOf(shown).getMessage());
        answer(shown);
        assertEquals(View.GONE, backToTrip.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.online_switch).getVisibility());
    }

    @Test
    public void anAssignedPreorderIsOfferedForTheCalendar() throws Exception {
        signIn();
        start();
        SyncTimeResponse time = new SyncTimeResponse();
        time.clientTime = System.currentTimeMillis();
        // Client and server times are equal, so the clock offset is zero and server time reads as
        // now.
        time.serverTime = time.clientTime;
        receive(time);
        OrderEnvelope preorder = order(OrderStatus.ASSIGNED);
        // The preorder is due two hours (7,200,000 ms) after server time, which makes it a future
        // order.
        preorder.order.summary.timestamp = time.serverTime + 7200000L;
        receive(preorder);

        AlertDialog future = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.driver_future_order), shadowOf(future).getMessage());
        answer(future);
        // The calendar insert is started from the application context, so it is read from the
        // application's shadow, not the activity's.
        Intent calendar = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Taxi preorder", calendar.getStringExtra(CalendarContract.Events.TITLE));
    }

    @Test
    public void refusedGoOnlineAsksForChannelsAndTheServersMessagesShowSosAndUnread() throws Exception {
        signIn();
        start();
        // Accepting the policy dialog in start() stored the string "true" under
        // locationPolicyAccepted.
        assertEquals("true", activity.presenter.appContext.preferences.getString("locationPolicyAccepted"));
        // Without an sos value in a profile the SOS button stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.main_action_2).getVisibility());

        // Going online asks first to lift the background restrictions; the driver declines.
        tap(R.id.online_switch);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertNotNull(activity.getPackageManager().resolveActivity(page, 0));
        Robolectric.buildActivity(DriverBackgroundRestrictionsActivity.class, page).setup().get()
                .findViewById(R.id.restrictions_decline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no channels, declining the restrictions page leads to the no-channels dialog;
        // answering it opens channel selection and nothing is sent.
        AlertDialog noChannels = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.driver_no_channels_message), shadowOf(noChannels).getMessage());
        answer(noChannels);
        assertTrue(started().endsWith("DriverSelectChannelsActivity"));
        assertTrue(sent.isEmpty());

        // The profile's SOS number shows the SOS button.
        receive(new ChannelsDataHolder());
        ChannelsResult profile = new ChannelsResult();
        profile.sos = "+15550100";
        receive(profile);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_action_2).getVisibility());

        // Unread notifications mark the avatar, for a driver with no conversations too.
        ResultFlag unread = new ResultFlag();
        // An enabled ResultFlag marks the avatar as activated even though this driver has no
        // conversations.
        unread.enabled = true;
        receive(unread);
        assertTrue(activity.findViewById(R.id.main_avatar).isActivated());
    }
}
