/*
 * Signs a driver in on the application's session, starts the main screen and feeds it channel data
 * and a profile. The tests then open the settings list from the side menu's fifth row and follow
 * its rows to the channel picker, the subscription details and background restrictions pages, and
 * the floating button page. start must run first, because deliver, started and openSettings use
 * the session and main screen it sets. start also routes RxJava errors into errors, which each
 * test requires empty at the end, and records every outgoing message in sent.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.payment.Channel;
import app.AppRoot;
import app.messaging.ProtoAdapter;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.view.ListPageActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverSelectChannelsActivity;
import driver.session.DriverSession;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import proto.ProtoMessage;
import serialization.MessageParser;

/** The settings list that the side menu opens, and the pages its items open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class SettingsPagesTest {
    /**
     * Three channel ids that share their first part and differ in the second; the tariffs and the
     * enabled list both refer to them.
     */
    private static final Channel CITY = new Channel(1L, 1L);
    private static final Channel AIRPORT = new Channel(1L, 2L);
    private static final Channel CARGO = new Channel(1L, 3L);
    private final List<Throwable> errors = new ArrayList<>();
    private final List<Object> sent = new ArrayList<>();
    private DriverSession session;
    private DriverMainActivity main;

    @After
    public void resetRx() {
        // Drops the error handler that start installed, so it does not outlive this test.
        RxJavaPlugins.reset();
    }

    private void deliver(ProtoMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new ProtoAdapter(out), false, null);
        // Fails the test when the session does not take the message, then idles the main looper so
        // UI work it posted runs before the next check.
        assertTrue(session.handleMessage(new MessageParser().parse(out.toByteArray())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tariff keyed by a channel id; the channel page's rows show its name, and the vehicle type
     * and tariff type are filled in as well.
     */
    private static BatchConfig tariff(Channel id, String name) {
        BatchConfig tariff = new BatchConfig();
        tariff.id = id;
        tariff.name = name;
        tariff.vehicleType = new app.protobuf.schema.VehicleType();
        tariff.vehicleType.name = "car";
        tariff.tariffType = "standard";
        return tariff;
    }

    /** The signed-in driver's main screen, with the server's channel data and profile. */
    private void start(ChannelsResult profile, Channel... enabled) throws Exception {
        // Installed before sign-in and startup, so errors raised by them are caught too.
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        session = app.channels;
        server.DispatchServer.signIn(session, "Dana Driver");
        session.setConnected(true);
        // Subscribed before the main screen starts, so requests sent while it starts and later are
        // all recorded.
        session.outgoing.subscribe(sent::add);
        main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        ChannelsDataHolder settings = new ChannelsDataHolder();
        // The enabled channels keep the order the caller gives; the first test passes them as
        // cargo, then airport.
        settings.channels = new ArrayList<>(Arrays.asList(enabled));
        deliver(settings);
        deliver(profile);
    }

    /** Builds the page that the last tap started, once its intent resolves. */
    private <A extends Activity> A started(Class<A> page) {
        // Idles first so the tap's posted work starts the page; each call takes one intent off the
        // main screen's record, and if none was started the null intent makes the next line throw.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        assertNotNull(main.getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private ListPageActivity openSettings() {
        main.findViewById(R.id.main_menu).performClick();
        // The menu is idled open before its fifth row, index 4, is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((LinearLayout) main.findViewById(R.id.side_menu_items)).getChildAt(4).performClick();
        return started(ListPageActivity.class);
    }

    /**
     * Casts every child to TextView, so a row of another view type throws ClassCastException;
     * checkbox rows fit because CheckBox extends TextView.
     */
    private static List<TextView> rows(LinearLayout list) {
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((TextView) list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void channelsPageListsTheServersChannelsEnabledFirstAndSavesTheChoice() throws Exception {
        ChannelsResult profile = new ChannelsResult();
        profile.tariffs = new ArrayList<>(Arrays.asList(tariff(CITY, "City"), tariff(AIRPORT, "Airport"), tariff(CARGO, "Cargo")));
        // The server knows three tariffs in the order city, airport, cargo; of these, cargo and
        // airport are enabled.
        start(profile, CARGO, AIRPORT);
        ListPageActivity settings = openSettings();
        // The settings list's channels row.
        rows(settings.findViewById(R.id.screen_items)).get(0).performClick();
        DriverSelectChannelsActivity page = started(DriverSelectChannelsActivity.class);

        List<TextView> channels = rows((LinearLayout) page.channelList.getValue().view);
        assertEquals(3, channels.size());
        // Enabled channels come first, airport ahead of cargo even though start got them as cargo,
        // then airport; disabled city comes last.
        assertEquals("Airport", channels.get(0).getText().toString());
        assertEquals("Cargo", channels.get(1).getText().toString());
        assertEquals("City", channels.get(2).getText().toString());
        assertTrue(((CheckBox) channels.get(0)).isChecked() && ((CheckBox) channels.get(1)).isChecked());

        // Tapping cargo unchecks it and tapping city checks it, which leaves airport and city
        // chosen.
        channels.get(1).performClick();
        channels.get(2).performClick();
        page.saveButton.getValue().view.performClick();
        // The save request is the last message sent; its channels are compared as a set, so their
        // order does not matter.
        ChannelsDataHolder request = (ChannelsDataHolder) sent.get(sent.size() - 1);
        assertEquals(new HashSet<>(Arrays.asList(AIRPORT, CITY)), new HashSet<>(request.channels));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void settingsListShowsTheItemsTheAccountHas() throws Exception {
        android.app.ActivityManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class);
        // With background restriction set and the profile's subscription flag on, the list gains
        // two rows: subscription details at the top and background restrictions just before
        // floating button.
        shadowOf(manager).setBackgroundRestricted(true);
        ChannelsResult profile = new ChannelsResult();
        profile.subscriptionDetailsEnabled = true;
        start(profile);
        ListPageActivity settings = openSettings();

        List<String> items = new ArrayList<>();
        for (TextView row : rows(settings.findViewById(R.id.screen_items))) {
            items.add(row.getText().toString());
        }
        assertEquals(Arrays.asList("Subscription details", "Channels", "Background restrictions", "Floating button"), items);
        // The subscription details row opens its page over the settings list; its control leaves it.
        rows(settings.findViewById(R.id.screen_items)).get(0).performClick();
        // Row 0 is subscription details here, not channels as in the first test, because the flag
        // adds that row at the top.
        Activity details = started(com.lanviren.taxi.newdriver.view.DriverSubscriptionDetailsActivity.class);
        details.findViewById(R.id.store_page_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(details.isFinishing());
        // The background restrictions row asks to lift them on its page.
        rows(settings.findViewById(R.id.screen_items)).get(2).performClick();
        // Row 2 is background restrictions; declining finishes its page, just as closing finished
        // the details page.
        Activity restrictions = started(com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity.class);
        restrictions.findViewById(R.id.restrictions_decline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(restrictions.isFinishing());
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void floatingButtonPageStoresTheSettingInThePreferences() throws Exception {
        // Overlay drawing is allowed, so turning the switch on can add the floating view to the
        // window manager.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        start(new ChannelsResult());
        ListPageActivity list = openSettings();
        // With a plain profile and no restriction, the list is channels and floating button, so
        // row 1 opens the floating button page.
        rows(list.findViewById(R.id.screen_items)).get(1).performClick();
        com.lanviren.taxi.newdriver.view.DriverFloatingButtonActivity page =
                started(com.lanviren.taxi.newdriver.view.DriverFloatingButtonActivity.class);
        assertEquals(false, page.enabledSwitch.getValue().isChecked());

        android.view.WindowManager windows = (android.view.WindowManager) page.getApplicationContext().getSystemService(android.content.Context.WINDOW_SERVICE);
        org.robolectric.shadows.ShadowWindowManagerImpl shown = org.robolectric.shadow.api.Shadow.extract(windows);
        // The views the window manager holds before the switch is turned on, so the check below
        // counts only the view the switch adds.
        int before = shown.getViews().size();
        page.enabledSwitch.getValue().performClick();

        // Stored, and read again by the store that the next start makes.
        android.content.SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
        // A new store built over the same preferences file reads enabled as true, so the switch
        // wrote its value straight through.
        assertTrue(new floatingstore.FloatingButtonStore(stored).enabled);
        // The floating bubble shows over the app at once.
        assertEquals(before + 1, shown.getViews().size());
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
